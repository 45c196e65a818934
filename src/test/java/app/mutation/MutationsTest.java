/*
 * Tests list mutations on an ArrayVariable held in a DivView's variables. ViewActionHandler
 * applies insert and remove actions whose parameters are resolved through an expression resolver.
 * SetItemAction replaces an item in a plain list shown by a SelectView, or checks an index against
 * a variable's array. Out-of-range and wrong-type inputs are reported or thrown as each test
 * shows. Robolectric supplies the Android context the views need.
 */
package app.mutation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import app.json.parse.InsertValueAction;
import app.json.parse.RemoveValueAction;
import app.variables.ArrayVariable;
import app.variables.StringVariable;
import app.view.DivView;
import app.widget.SelectView;
import expression.ExpressionResolver;
import expression.ValueExpression;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The list mutations of a variable's array: insert, remove, set, and what they refuse. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MutationsTest {
    /**
     * An anonymous resolver that overrides nothing; every parameter here is a constant
     * ValueExpression.
     */
    private final ExpressionResolver resolver = new ExpressionResolver() { };

    @Test
    public void insertsRemovesAndSets() throws Exception {
        DivView div = new DivView(RuntimeEnvironment.getApplication());
        ArrayVariable list = new ArrayVariable("list", new JSONArray("[\"a\",\"b\"]"));
        div.variables.put("list", list);
        ViewActionHandler handler = new ViewActionHandler(0);

        // The index 1.9 is used as 1, so "x" lands between "a" and "b".
        handler.handle(new InsertValueAction(new InsertValueAction.Params(new ValueExpression("list"), new ValueExpression(1.9), new ValueExpression("x"))), div, resolver);
        assertEquals("[\"a\",\"x\",\"b\"]", list.currentValue.toString());
        // A null index appends at the end.
        handler.handle(new InsertValueAction(new InsertValueAction.Params(new ValueExpression("list"), null, new ValueExpression("z"))), div, resolver);
        assertEquals("[\"a\",\"x\",\"b\",\"z\"]", list.currentValue.toString());
        // Index 0 removes the first element, "a".
        handler.handle(new RemoveValueAction(new RemoveValueAction.Params(new ValueExpression("list"), new ValueExpression(0L))), div, resolver);
        assertEquals("[\"x\",\"b\",\"z\"]", list.currentValue.toString());

        ArrayList<String> options = new ArrayList<>(Arrays.asList("one", "two"));
        SelectView select = new SelectView(RuntimeEnvironment.getApplication());
        // Replaces index 1 of the options with "deux" and hands the resulting list to the select
        // view.
        new SetItemAction(options, 1, select).invoke("deux");
        assertEquals(Arrays.asList("one", "deux"), select.items);
    }

    @Test
    public void outOfRangeIsReportedAndWrongTypesThrow() throws Exception {
        DivView div = new DivView(RuntimeEnvironment.getApplication());
        ArrayVariable list = new ArrayVariable("list", new JSONArray("[1,2]"));
        // Index 5 on a two-element array is not thrown but reported to the view's error collector,
        // and the array is left unchanged.
        new SetItemAction(5, new ViewActionHandler(0), div).invoke(list);
        assertEquals("Index out of bound (5) for mutation list (2)", div.errorCollector.errors.get(0).getMessage());
        assertEquals("[1,2]", list.currentValue.toString());
        try {
            // On an empty list, index 3 makes ListRemoveAction throw IndexOutOfBoundsException
            // with its own message.
            new ListRemoveAction(3, 1).invoke(new ArrayList<>());
            fail();
        } catch (IndexOutOfBoundsException expected) {
            assertEquals("Collection doesn't contain element at index 3.", expected.getMessage());
        }
        try {
            // A string variable holds no JSON array, so asking for the array length fails with
            // ClassCastException.
            ViewActionHandler.jsonArrayLength(new StringVariable("text", "[]"));
            fail();
        } catch (ClassCastException expected) {
            // A variable that holds no JSON array cannot be mutated as a list.
        }
    }
}
