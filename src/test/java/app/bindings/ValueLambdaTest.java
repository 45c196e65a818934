/*
 * Exercises ValueLambda in four roles, each built with its own captured values and a trailing
 * integer that differs per role (0, 1, 4, 5). The roles are handing restored back-stack entries to
 * a route controller, writing a formatted value into a named variable, and setting divider margins
 * and divider flags on a linear container layout. Each test builds the captured state itself,
 * calls invoke, then reads the refs, variable or layout the call changed.
 */
package app.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.LinearLayout;

import app.variables.TwoWayVariableBinder;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.TestEntries;
import div.DivContainerBinder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.json.parse.EdgeInsets;
import app.json.parse.SeparatorModel;
import app.variables.StringVariable;
import app.variables.VariableStore;
import expression.Expression;
import expression.ExpressionResolver;
import expression.ValueExpression;
import kotlin.jvm.internal.Ref;
import widgets.LinearContainerLayout;

/** The value observers: restored entries, two-way variable binding, divider margins and flags. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class ValueLambdaTest {
    private final Context context = RuntimeEnvironment.getApplication();
    // Anonymous resolver with nothing overridden; the binders receive it to evaluate the constant
    // expressions built below.
    private final ExpressionResolver resolver = new ExpressionResolver() { };

    // Wraps a fixed value as an expression, so margins and separator flags need no variable behind
    // them.
    private static Expression constant(Object value) {
        return new ValueExpression(value);
    }

    @Test
    public void restoredEntriesAreHandedOutInSnapshotOrder() {
        RouteController controller = new RouteController(context);
        NavDestination screen = new NavDestination("fragment");
        NavBackStackEntry a = TestEntries.of(context, screen);
        NavBackStackEntry b = TestEntries.of(context, screen);
        NavBackStackEntry c = TestEntries.of(context, screen);
        Ref.BooleanRef restored = new Ref.BooleanRef();
        Ref.IntRef start = new Ref.IntRef();
        // With the snapshot [a, b, c] and entry b, the start index becomes 2, one past b's
        // position 1.
        new ValueLambda(restored, Arrays.asList(a, b, c), start, controller, null, 0).invoke(b);
        assertEquals(2, start.element);
        // Entry c is not in the shorter snapshot [a, b]: the start index stays 2 and the restored
        // flag is set.
        new ValueLambda(restored, Arrays.asList(a, b), start, controller, null, 0).invoke(c);
        assertEquals(2, start.element);
        assertEquals(true, restored.element);
        // The controller's back queue ends with b and then c, in the order the two calls handed
        // them out.
        assertEquals(Arrays.asList(b, c), new java.util.ArrayList<>(controller.getBackQueue()));
    }

    @Test
    public void twoWayBindingUpdatesTheVariableOnChangeOnly() {
        VariableStore store = new VariableStore();
        // Prefixes a v so a formatted value can be told from a raw one: 2 becomes v2.
        TwoWayVariableBinder toText = new TwoWayVariableBinder(null, null) {
            @Override public String toStringValue(Object value) { return "v" + value; }
        };
        Ref.ObjectRef<Object> cached = new Ref.ObjectRef<>();
        // cached receives the variable only once the store holds one under the name text.
        ValueLambda binding = new ValueLambda(new Ref.ObjectRef<>(), cached, store, "text", toText, 1);
        // No variable yet: nothing is cached and nothing updated.
        binding.invoke(1);
        assertNull(cached.element);
        StringVariable text = new StringVariable("text", "");
        store.declareVariable(text);
        // Now that text is declared, value 2 is formatted, written, and its variable cached.
        binding.invoke(2);
        assertEquals("v2", text.currentValue);
        assertSame(text, cached.element);
        text.setValue("edited");
        // Repeating value 2 counts as no change, so the edit made in between is not overwritten.
        binding.invoke(2);
        assertEquals("edited", text.currentValue);
    }

    @Test
    public void dividerMarginsAndFlagsAreApplied() {
        LinearContainerLayout layout = new LinearContainerLayout(context);
        float density = context.getResources().getDisplayMetrics().density;
        EdgeInsets margins = new EdgeInsets(constant(1L), constant(2L), constant(3L), constant(4L), null, null);
        // Margins 1, 2, 3 and 4 map to left, top, right and bottom, each scaled by density and
        // rounded: at density 1.5 the right margin is round(4.5) = 5.
        new ValueLambda(margins, null, new DivContainerBinder(), layout, resolver, 4).invoke(null);
        assertEquals(Arrays.asList(Math.round(density), Math.round(2 * density), Math.round(3 * density), Math.round(4 * density)),
                Arrays.asList(layout.dividerMarginLeft, layout.dividerMarginTop, layout.dividerMarginRight, layout.dividerMarginBottom));
        SeparatorModel separator = new SeparatorModel(null, constant(true), constant(false), constant(true));
        // The layout and the binder swap places compared with the margin call above.
        new ValueLambda(separator, null, layout, new DivContainerBinder(), resolver, 5).invoke(null);
        // The expected mask leaves SHOW_DIVIDER_MIDDLE out, matching the one false flag.
        assertEquals(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_END, layout.getShowDividers());
    }
}
