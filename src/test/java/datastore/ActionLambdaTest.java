/*
 * Exercises one callback class whose behaviour is picked by an integer kind passed with its
 * target. Kind 6 drops cached expression values that depend on a changed variable and notifies
 * their observers. Kind 7 passes a name to queued observers, 19 drives an error overlay and 20
 * subscribes to errors for a tag and data pair. Kind 23 queries stored raw JSON rows by id, and 25
 * renders a type projection as text. Each test builds the target, calls invoke and checks either
 * the target's state or the returned value, with Robolectric supplying the Android context and an
 * in-memory SQLite database.
 */
package datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.variables.StringVariable;
import app.variables.VariableStoreOne;
import bindings.VariableDependencyTracker;
import common.ObserverList;
import errors.ErrorBinder;
import errors.ErrorModel;
import errors.ErrorViewController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import runtime.DataChangeEvent;
import storage.DatabaseAccess;

/** The merged one-argument callbacks: variable fan-out, error overlay and binding, storage query. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActionLambdaTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void variableChangeDropsCachedValuesAndCallsTheirObservers() {
        VariableDependencyTracker tracker = new VariableDependencyTracker();
        // Variable x has one dependent expression. The cached value for y has no link to x, so it
        // must survive the change.
        tracker.dependentsByVariable.put("x", new LinkedHashSet<>(Arrays.asList("@{x + 1}")));
        tracker.resolvedValues.put("@{x + 1}", 2L);
        tracker.resolvedValues.put("@{y}", 5L);
        ObserverList observers = new ObserverList();
        int[] calls = {0};
        // The counter is an array so the lambda can change it.
        observers.add((Function0<Unit>) () -> { calls[0]++; return Unit.INSTANCE; });
        tracker.observersByName.put("@{x + 1}", observers);
        // Kind 6 given variable x removes the dependent expression's cached value and runs its
        // observer once.
        new ActionLambda(tracker, 6).invoke(new StringVariable("x", "1"));
        assertEquals(1, calls[0]);
        assertFalse(tracker.resolvedValues.containsKey("@{x + 1}"));
        assertTrue(tracker.resolvedValues.containsKey("@{y}"));
        // Kind 7 hands the name to every observer the store queues.
        VariableStoreOne store = new VariableStoreOne();
        List<Object> names = new ArrayList<>();
        store.queue.add(name -> { names.add(name); return Unit.INSTANCE; });
        new ActionLambda(store, 7).invoke("x");
        assertEquals(Arrays.asList("x"), names);
    }

    @Test
    public void errorOverlayShowsTheCounterOrTheDetails() {
        FrameLayout root = new FrameLayout(context);
        ErrorViewController controller = new ErrorViewController(root);
        // With the first flag false the overlay shows the counter view, whose text is the second
        // value, 2.
        new ActionLambda(controller, 19).invoke(new ErrorModel(false, 2, 1, "e1", "w1"));
        TextView counter = (TextView) controller.counterView.getChildAt(0);
        assertEquals("2", counter.getText().toString());
        // With the flag true the counter goes and the details view joins the two messages with a
        // blank line between them.
        new ActionLambda(controller, 19).invoke(new ErrorModel(true, 2, 1, "e1", "w1"));
        assertNull(controller.counterView);
        assertEquals("e1\n\nw1", controller.detailsView.messageView.getText().toString());
        // An empty first message leaves only the second one, with no separator.
        new ActionLambda(controller, 19).invoke(new ErrorModel(true, 0, 1, "", "w1"));
        assertEquals("w1", controller.detailsView.messageView.getText().toString());
        // With the flag false and both counts zero nothing is shown, so the root ends with no
        // children.
        new ActionLambda(controller, 19).invoke(new ErrorModel(false, 0, 0, "", ""));
        assertNull(controller.counterView);
        assertEquals(0, root.getChildCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void errorBindingDeliversCurrentErrorsAndClosesThePreviousSubscription() {
        ErrorBinder binder = new ErrorBinder();
        List<Object> delivered = new ArrayList<>();
        // Each delivery is copied, so later changes to the live error list don't alter what was
        // recorded.
        binder.subscriptionHolder.f = (Function2<Object, Object, Object>) (errors, warnings) -> delivered.add(new ArrayList<>((List<Object>) errors));
        // An error is collected under tag and data before any binding, so binding must deliver it
        // at once.
        binder.subscriptionHolder.a.getOrCreate("tag", "data").collect(new RuntimeException("boom"));
        // Binding to the same tag and data hands the one collected error to the observer.
        new ActionLambda(binder, 20).invoke(new DataChangeEvent("tag", "data"));
        assertEquals(1, ((List<?>) delivered.get(0)).size());
        // Binding to another tag delivers once more. The late error under the old tag then adds
        // nothing, so the count stays at two.
        new ActionLambda(binder, 20).invoke(new DataChangeEvent("other", "data"));
        // The first collector no longer reaches the observer.
        binder.subscriptionHolder.a.getOrCreate("tag", "data").collect(new RuntimeException("late"));
        assertEquals(2, delivered.size());
    }

    @Test
    public void rawJsonQueryQuotesEveryId() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_json (raw_json_id TEXT, raw_json_data TEXT)");
        // The first id contains a single quote, so the query has to quote and escape each id to
        // match it.
        db.execSQL("INSERT INTO raw_json VALUES ('it''s', '{}'), ('b', '[]'), ('c', 'null')");
        // Kind 23 takes the id set as its target and the database access as its argument, and two
        // of the three rows match.
        Cursor cursor = (Cursor) new ActionLambda(new LinkedHashSet<>(Arrays.asList("it's", "b")), 23).invoke(new DatabaseAccess(db));
        assertEquals(2, cursor.getCount());
        cursor.close();
    }

    @Test
    public void typeProjectionReadsAsItsVarianceAndType() {
        // Kind 25 needs no target.
        ActionLambda text = new ActionLambda(null, 25);
        assertEquals("in java.lang.String", text.invoke(KTypeProjection.Companion.contravariant(Reflection.typeOf(String.class))));
        // The star projection has no variance or type and reads as an asterisk.
        assertEquals("*", text.invoke(KTypeProjection.star));
    }
}
