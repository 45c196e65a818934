package app.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.interstitial.InterstitialAds;
import app.json.parse.Visibility;
import app.variables.StringVariable;
import app.variables.ValueObserver;
import binders.VisibleItemsAdapter;
import expression.ExpressionResolver;
import expression.ValueExpression;
import futures.Completer;
import futures.FutureBase;
import futures.ResolvableFuture;
import jobs.DeferredJob;
import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Ref;
import model.StateOption;
import widgets.ClippableLayout;

/** The merged callbacks: the ad fallback, navigation options, futures, observers, visibility, clipping. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class CallbackAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ExpressionResolver resolver = new ExpressionResolver() { };

    @Test
    public void adFallbackTriesTheNextAdThenRunsTheActionOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] closed = {0};
        functions.Action action = () -> { closed[0]++; return Unit.INSTANCE; };
        InterstitialAds.yandexAd = null;
        // The primary ad was not shown: the next ad is tried and, with none loaded, the action runs.
        new CallbackAdapter(2, activity, action).invoke(false);
        assertEquals(1, closed[0]);
        new CallbackAdapter(2, activity, action).invoke(true);
        assertEquals(2, closed[0]);
    }

    @Test
    public void deepLinkOptionsHaveNoAnimationsAndDefaultPops() {
        RouteOptionsBuilder options = new RouteOptionsBuilder();
        new CallbackAdapter(0, new androidx.navigation.NavDestination("fragment"), null).invoke(options);
        assertEquals(Arrays.asList(0, 0, -1, -1), Arrays.asList(options.getBuilder().getEnterAnim(), options.getBuilder().getExitAnim(),
                options.getBuilder().getPopEnterAnim(), options.getBuilder().getPopExitAnim()));
        assertEquals(-1, options.getPopUpToId());
    }

    @Test
    public void futureIsCompletedFromTheJobOnce() {
        Completer completer = new Completer();
        completer.future = new ResolvableFuture();
        FutureBase delegate = completer.future.delegate;
        DeferredJob done = () -> null;
        new CallbackAdapter(1, completer, done).invoke(null);
        assertSame(FutureBase.NULL_VALUE, delegate.value.get());
        assertEquals(null, completer.future);
        Completer cancelled = new Completer();
        cancelled.future = new ResolvableFuture();
        FutureBase other = cancelled.future.delegate;
        new CallbackAdapter(1, cancelled, done).invoke(new CancellationException());
        assertTrue(other.cancelled);
        assertTrue(cancelled.attemptedSetting);
    }

    @Test
    public void observerHearsOnlyChangedValues() {
        List<Object> heard = new ArrayList<>();
        ValueObserver observer = new ValueObserver() {
            @Override public void onValueChanged(Object value) { heard.add(value); }
            @Override public void onError(ValueLambda error) { }
        };
        Ref.ObjectRef<Object> last = new Ref.ObjectRef<>();
        StringVariable name = new StringVariable("name", "a");
        CallbackAdapter adapter = new CallbackAdapter(3, last, observer);
        adapter.invoke(name);
        adapter.invoke(name);
        name.setValue("b");
        adapter.invoke(name);
        assertEquals(Arrays.asList("a", "b"), heard);
    }

    @Test
    public void visibilityInsertsInOriginalOrderAndRemoves() {
        VisibleItemsAdapter adapter = new VisibleItemsAdapter() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) { return null; }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
        };
        IndexedValue<String> first = new IndexedValue<>(0, "a");
        IndexedValue<String> last = new IndexedValue<>(3, "d");
        IndexedValue<String> middle = new IndexedValue<>(2, "c");
        adapter.items.addAll(Arrays.asList(first, last));
        adapter.visibilityMap.put("a", true);
        adapter.visibilityMap.put("d", true);
        new CallbackAdapter(13, adapter, middle).invoke(Visibility.VISIBLE);
        assertEquals(Arrays.asList(first, middle, last), adapter.items);
        new CallbackAdapter(13, adapter, first).invoke(Visibility.GONE);
        assertEquals(Arrays.asList(middle, last), adapter.items);
        assertFalse(adapter.visibilityMap.get("a"));
    }

    @Test
    public void clippingOffAlsoStopsTheParentClipping() {
        FrameLayout parent = new FrameLayout(context);
        class Holder extends FrameLayout implements ClippableLayout {
            boolean clipping = true;
            Holder() { super(context); }
            @Override public void setNeedClipping(boolean needClipping) { clipping = needClipping; }
        }
        Holder holder = new Holder();
        parent.addView(holder);
        new CallbackAdapter(7, null, holder).invoke(false);
        assertFalse(holder.clipping);
        assertFalse(parent.getClipChildren());
    }

    @Test
    public void stateAndTreeWalkCallbacks() {
        assertEquals(true, new CallbackAdapter(14, resolver, "on").invoke(new StateOption((expression.Expression) new ValueExpression("on"))));
        assertEquals(false, new CallbackAdapter(14, resolver, "on").invoke(new StateOption((expression.Expression) new ValueExpression("off"))));
        kotlin.collections.ArrayDeque<Object> keys = new kotlin.collections.ArrayDeque<>();
        CallbackAdapter walk = new CallbackAdapter(4, keys, resolver);
        assertEquals(true, walk.invoke(new model.NestedElement(new model.NestedElement.Content((expression.Expression) new ValueExpression("k")))));
        assertEquals(true, walk.invoke(new model.Element()));
        assertEquals(Arrays.asList("k"), new ArrayList<>(keys));
    }
}
