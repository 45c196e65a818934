/*
 * Drives VariableStore through declaring, observing and looking up, with callbacks filling lists
 * that record the order in which values arrive. Observers may be registered before a name exists,
 * with errors going to an ErrorCollector. Lookups may fall through to another store, whose request
 * observers hear each name asked for.
 */
package app.variables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import errors.ErrorCollector;
import exceptions.ExpressionErrorReason;
import exceptions.ExpressionException;
import functions.BooleanCallback;
import kotlin.Unit;
import variable.DeclarationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The variable store: declared values reach their observers, and snapshots answer lookups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VariableStoreTest {

    @Test
    public void setValueNotifiesObservers() {
        VariableStore store = new VariableStore();
        StringVariable title = new StringVariable("title", "a");
        store.declareVariable(title);
        List<Object> seen = new ArrayList<>();
        BooleanCallback observer = v -> { seen.add(((Variable) v).getValue()); return Unit.INSTANCE; };
        // Passing true delivers the current value at once, which is why "a" comes before the "b"
        // set afterwards.
        store.observeVariable("title", null, true, observer);
        title.setValue("b");
        assertEquals(Arrays.asList("a", "b"), seen);
        assertEquals("b", store.get("title"));

        // Once the subscription is closed the observer hears nothing more.
        store.observeAll(Collections.singletonList("title"), v -> { seen.add("watcher"); return Unit.INSTANCE; }).close();
        title.setValue("c");
        // The first observer still hears "c" and no "watcher" entry appears, so closing one
        // subscription leaves the other registered.
        assertEquals(Arrays.asList("a", "b", "c"), seen);
    }

    @Test
    public void missingNameIsReportedAndDeliveredOnDeclaration() {
        VariableStore store = new VariableStore();
        ErrorCollector errors = new ErrorCollector();
        List<Object> seen = new ArrayList<>();
        // With false and no such variable yet, nothing is delivered. The missing name goes to the
        // collector as MISSING_VARIABLE, and the observer fires on the later declaration.
        store.observeVariable("count", errors, false, v -> { seen.add(((Variable) v).getValue()); return Unit.INSTANCE; });
        assertEquals(ExpressionErrorReason.MISSING_VARIABLE, ((ExpressionException) errors.errors.get(0)).reason);
        store.declareVariable(new IntegerVariable("count", 3L));
        assertEquals(Arrays.asList(3L), seen);
        try {
            // A second declaration of the same name throws and leaves the first value, 3, in
            // place.
            store.declareVariable(new IntegerVariable("count", 4L));
            fail();
        } catch (DeclarationException expected) {
            assertEquals("Variable 'count' already declared!", expected.getMessage());
        }
        assertEquals(3L, store.get("count"));
    }

    @Test
    public void snapshotLookupsTellTheRequestObservers() {
        VariableStoreOne global = new VariableStoreOne();
        List<String> requested = new ArrayList<>();
        global.queue.add(name -> { requested.add(name); return Unit.INSTANCE; });
        StringVariable shared = new StringVariable("shared", "x");
        global.store.variables.put("shared", shared);
        VariableStore store = new VariableStore();
        // Linking the global store lets the lookup below find "shared", which only the global
        // store holds, and report that name to the global store's queue.
        store.pendingNames.add(global.store);
        DelegatingVariableProvider local = new DelegatingVariableProvider(store, new VariableStoreTwo().store);
        assertSame(shared, local.findVariable("shared"));
        assertEquals(Arrays.asList("shared"), requested);
    }

    @Test(expected = VariableValueException.class)
    public void wrongTypeIsRefused() {
        new IntegerVariable("count", 1L).setValueFromString("many");
    }
}
