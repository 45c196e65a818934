/*
 * CallbackAdapter takes an int first, which differs per use, and invoke runs the callback that int
 * picks: 2 an ad fallback before an action, 0 navigation options, 3 a value observer, 13 a
 * visibility change in a list adapter, 1 a bridge from a CompletableDeferred to a Completer's
 * future. Each test builds its own collaborators and calls invoke directly with the value the real
 * caller would pass. The last test covers the bridge's four outcomes: a value, null, a deferred
 * still running, and a failure.
 */
package app.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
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
import futures.Completer;
import futures.FutureBase;
import futures.ResolvableFuture;
import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

/** The merged callbacks: the ad fallback, navigation options, value observers, visibility. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class CallbackAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ExpressionResolver resolver = new ExpressionResolver() { };

    @Test
    public void adFallbackTriesTheNextAdThenRunsTheActionOnce() {
        // A fully set up activity, since the fallback may try to show an ad over it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] closed = {0};
        // The one-element array lets the lambda count its runs.
        functions.Action action = () -> { closed[0]++; return Unit.INSTANCE; };
        InterstitialAds.yandexAd = null;
        // The primary ad was not shown: the next ad is tried and, with none loaded, the action runs.
        new CallbackAdapter(2, activity, action).invoke(false);
        assertEquals(1, closed[0]);
        // When the ad was shown and closed, the action runs as well, once per call.
        new CallbackAdapter(2, activity, action).invoke(true);
        assertEquals(2, closed[0]);
    }

    @Test
    public void deepLinkOptionsHaveNoAnimationsAndDefaultPops() {
        RouteOptionsBuilder options = new RouteOptionsBuilder();
        new CallbackAdapter(0, new NavDestination("fragment"), null).invoke(options);
        // A single destination gets enter and exit animations of 0 and pop animations of -1.
        assertEquals(Arrays.asList(0, 0, -1, -1), Arrays.asList(options.getBuilder().getEnterAnim(), options.getBuilder().getExitAnim(),
                options.getBuilder().getPopEnterAnim(), options.getBuilder().getPopExitAnim()));
        // No popUpTo destination is set here.
        assertEquals(-1, options.getPopUpToId());
        // Opening a graph from outside it pops up to the graph's start destination.
        NavGraph graph = new NavGraph(new NavGraphNavigator(new NavigatorProvider()));
        NavDestination start = new NavDestination("fragment");
        start.setId(7);
        graph.addDestination(start);
        // The graph's start destination has id 7, which the options should pop up to.
        graph.setStartDestination(7);
        // The controller reports this graph as its current one.
        RouteController controller = new RouteController(context) {
            @Override public NavGraph getGraph() { return graph; }
        };
        RouteOptionsBuilder toGraph = new RouteOptionsBuilder();
        new CallbackAdapter(0, graph, controller).invoke(toGraph);
        assertEquals(7, toGraph.getPopUpToId());
        // The start destination itself stays on the stack.
        assertFalse(toGraph.getPopUpToInclusive());
    }

    @Test
    public void observerHearsOnlyChangedValues() {
        List<Object> heard = new ArrayList<>();
        ValueObserver observer = new ValueObserver() {
            @Override public void onValueChanged(Object value) { heard.add(value); }
            @Override public void onError(ValueLambda error) { }
        };
        // Holds the last value passed on; it starts empty, so the first value always gets through.
        Ref.ObjectRef<Object> last = new Ref.ObjectRef<>();
        StringVariable name = new StringVariable("name", "a");
        CallbackAdapter adapter = new CallbackAdapter(3, last, observer);
        adapter.invoke(name);
        // The same value again is not passed on.
        adapter.invoke(name);
        name.setValue("b");
        // After the change, "b" is passed on, giving two values in all.
        adapter.invoke(name);
        assertEquals(Arrays.asList("a", "b"), heard);
    }

    @Test
    public void visibilityInsertsInOriginalOrderAndRemoves() {
        // Only items and visibilityMap are used, so the view-holder methods do nothing.
        VisibleItemsAdapter adapter = new VisibleItemsAdapter() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) { return null; }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
        };
        // The index of each IndexedValue is its original position in the full list.
        IndexedValue<String> first = new IndexedValue<>(0, "a");
        IndexedValue<String> last = new IndexedValue<>(3, "d");
        IndexedValue<String> middle = new IndexedValue<>(2, "c");
        adapter.items.addAll(Arrays.asList(first, last));
        adapter.visibilityMap.put("a", true);
        adapter.visibilityMap.put("d", true);
        // c has original index 2, so it is inserted between a (0) and d (3).
        new CallbackAdapter(13, adapter, middle).invoke(Visibility.VISIBLE);
        assertEquals(Arrays.asList(first, middle, last), adapter.items);
        // Hiding a removes it from the visible items and marks it false in the map.
        new CallbackAdapter(13, adapter, first).invoke(Visibility.GONE);
        assertEquals(Arrays.asList(middle, last), adapter.items);
        assertFalse(adapter.visibilityMap.get("a"));
    }

    private static Completer completer() {
        Completer completer = new Completer();
        // Each call gives a fresh completer with its own future.
        completer.future = new ResolvableFuture();
        return completer;
    }

    @Test
    public void deferredCompletesTheFutureWithItsValueOrRethrows() {
        Completer completer = completer();
        FutureBase future = completer.future.delegate;
        CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
        // The bridge runs when the deferred completes and forwards the outcome.
        CallbackAdapter bridge = new CallbackAdapter(1, completer, deferred);
        deferred.invokeOnCompletion(error -> { bridge.invoke(error); return Unit.INSTANCE; });
        deferred.complete(42);
        // The value reaches the future, and the completer drops its future afterwards.
        assertEquals(42, future.value.get());
        assertNull(completer.future);
        // A null value is stored as NULL_VALUE.
        Completer nullResult = completer();
        FutureBase nullFuture = nullResult.future.delegate;
        new CallbackAdapter(1, nullResult, CompletableDeferredKt.CompletableDeferred((Object) null)).invoke(null);
        // A null result is stored as FutureBase.NULL_VALUE, not as null.
        assertSame(FutureBase.NULL_VALUE, nullFuture.value.get());

        CallbackAdapter pending = new CallbackAdapter(1, completer(), CompletableDeferredKt.CompletableDeferred((Job) null));
        // Invoking before the deferred completes throws with that message.
        assertEquals("This job has not completed yet", assertThrows(IllegalStateException.class, () -> pending.invoke(null)).getMessage());
        CompletableDeferred<Object> failed = CompletableDeferredKt.CompletableDeferred((Job) null);
        IllegalArgumentException cause = new IllegalArgumentException("failed");
        failed.completeExceptionally(cause);
        // A failed deferred makes invoke rethrow the same exception instance.
        assertSame(cause, assertThrows(IllegalArgumentException.class, () -> new CallbackAdapter(1, completer(), failed).invoke(null)));
    }
}
