/*
 * BindingLambda takes five arguments whose last, an int, differs per binding, and invoke applies
 * the binding: 2 sets a variable, 0 records a navigation, 1 inserts into an array variable, 6 sets
 * gravity, 99 sets paddings, 12 picks a select option and 13 sets a font size. The tests share one
 * context, a resolver that is an empty anonymous ExpressionResolver, and a DivView root whose
 * error collector gathers the messages of failed bindings. constant wraps a fixed value as an
 * Expression for bindings that take expressions.
 */
package app.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.TestEntries;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.json.parse.EdgeInsets;
import app.json.parse.HorizontalAlignment;
import app.json.parse.SelectModel;
import app.json.parse.SelectOption;
import app.json.parse.SizeUnit;
import app.json.parse.VerticalAlignment;
import app.mutation.ViewActionHandler;
import app.variables.ArrayVariable;
import app.variables.BooleanVariable;
import app.variables.IntegerVariable;
import app.view.DivView;
import app.views.AlignedLayoutView;
import app.widget.SelectView;
import expression.Expression;
import expression.ExpressionResolver;
import expression.ValueExpression;
import functions.BooleanCallback;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/** The property bindings: navigation, variables set and inserted, gravity, paddings, select, font size. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLambdaTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ExpressionResolver resolver = new ExpressionResolver() { };
    /**
     * Failed bindings add their errors to this root's errorCollector, which the tests read in
     * order.
     */
    private final DivView root = new DivView(context);

    private static Expression<?> constant(Object value) {
        return new ValueExpression(value);
    }

    @Test
    public void setVariableChecksTheTypeAndNotifiesOnlyOnChange() {
        BooleanVariable flag = new BooleanVariable("flag", false);
        List<Object> seen = new ArrayList<>();
        // Records each value the variable notifies.
        flag.observers.add((BooleanCallback) v -> { seen.add(v); return Unit.INSTANCE; });
        // invoke returns the variable it was given.
        assertSame(flag, new BindingLambda(null, true, root, "flag", 2).invoke(flag));
        // Setting true again changes nothing, so the observer is told once in all.
        new BindingLambda(null, true, root, "flag", 2).invoke(flag);
        assertEquals(true, flag.currentValue);
        assertEquals(1, seen.size());
        // A string for a boolean variable is refused and reported; the value stays true.
        new BindingLambda(null, "yes", root, "flag", 2).invoke(flag);
        IntegerVariable count = new IntegerVariable("count", 1L);
        // A boxed Integer 5 counts as the wrong type for the integer variable, so count keeps its
        // 1L.
        new BindingLambda(null, 5, root, "count", 2).invoke(count);
        assertEquals(1L, (long) count.currentValue);
        assertEquals(Arrays.asList("Trying to set value with invalid type (string) to variable flag",
                "Trying to set value with invalid type (number) to variable count"),
                Arrays.asList(root.errorCollector.errors.get(0).getMessage(), root.errorCollector.errors.get(1).getMessage()));
    }

    @Test
    public void navigationCallbackFlagsAndAddsTheEntry() {
        RouteController controller = new RouteController(context);
        NavDestination screen = new NavDestination("fragment");
        NavBackStackEntry entry = TestEntries.of(context, screen);
        Ref.BooleanRef navigated = new Ref.BooleanRef();
        // The first argument is the flag invoke sets once it adds the entry.
        new BindingLambda(navigated, controller, screen, null, 0).invoke(entry);
        assertTrue(navigated.element);
        // The entry ends up last in the controller's back queue.
        assertSame(entry, controller.getBackQueue().peekLast());
    }

    @Test
    public void arrayInsertAppendsInsertsOrReportsTheIndex() throws Exception {
        ArrayVariable list = new ArrayVariable("list", new JSONArray("[1,2,3]"));
        ViewActionHandler handler = new ViewActionHandler(0);
        // With no index, 9 is appended: [1,2,3] becomes [1,2,3,9].
        new BindingLambda(null, handler, root, 9, 1).invoke(list);
        // Index 0 inserts 0 at the front: [0,1,2,3,9], five items.
        new BindingLambda(0, handler, root, 0, 1).invoke(list);
        // Index 6 is past the length of 5, so 7 is not inserted and the error names both numbers.
        new BindingLambda(6, handler, root, 7, 1).invoke(list);
        assertEquals("[0,1,2,3,9]", list.currentValue.toString());
        assertEquals("Index out of bound (6) for mutation list (5)", root.errorCollector.errors.get(0).getMessage());
    }

    @Test
    public void alignmentAndPaddingsAreApplied() {
        AlignedLayoutView layout = new AlignedLayoutView(context);
        new BindingLambda(layout, constant(HorizontalAlignment.RIGHT), resolver, constant(VerticalAlignment.BOTTOM), 6).invoke(null);
        // The horizontal and vertical alignments combine into one gravity value.
        assertEquals(Gravity.RIGHT | Gravity.BOTTOM, layout.gravity);
        DisplayMetrics metrics = new DisplayMetrics();
        // A density of 2 doubles each inset: top 2 → 4, bottom 4 → 8, end 5 → 10.
        metrics.density = 2f;
        View view = new View(context);
        @SuppressWarnings("unchecked")
        EdgeInsets insets = new EdgeInsets((Expression<Long>) constant(1L), (Expression<Long>) constant(2L),
                (Expression<Long>) constant(3L), (Expression<Long>) constant(4L), null, (Expression<Long>) constant(5L));
        // With an end inset, left and right are ignored and a missing start is 0.
        new BindingLambda(insets, view, resolver, metrics, 99).invoke(null);
        // Order is start, top, end, bottom; start is 0 because none was given.
        assertEquals(Arrays.asList(0, 4, 10, 8), Arrays.asList(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void selectShowsTheOptionAndPushesItsValue() {
        SelectView select = new SelectView(context);
        List<Object> pushed = new ArrayList<>();
        // Collects each value the select pushes out.
        select.valueUpdater = v -> pushed.add(v);
        SelectModel model = new SelectModel(Arrays.asList(
                new SelectOption((Expression<String>) constant("One"), (Expression<String>) constant("1")),
                new SelectOption((Expression<String>) constant("Two"), (Expression<String>) constant("2"))),
                (Expression<SizeUnit>) constant(SizeUnit.SP));
        // Position 1 picks the second option: its text "Two" is shown and its value "2" is pushed.
        new BindingLambda(select, Arrays.asList("One", "Two"), model, new app.core.BindingContext(root, resolver), 12).invoke(1);
        assertEquals("Two", select.getText().toString());
        assertEquals(Arrays.asList("2"), pushed);
        new BindingLambda(constant(12L), resolver, model, select, 13).invoke(null);
        // 12 in SP units becomes 12 × scaledDensity pixels.
        assertEquals(12f * context.getResources().getDisplayMetrics().scaledDensity, select.getTextSize(), 0.01f);
    }
}
