/*
 * Exercises generated readers that take a key, a JSONObject and a ParsingEnvironment and return a
 * converted value, mostly wrapped in an Expression. Missing or invalid required values throw
 * ParsingException with a reason. Optional ones return a default object and pass the error to the
 * environment's logger, collected here in logged. The matcher tests cover string-to-enum mapping
 * and type checks.
 */
package app.json.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import app.json.env.ParsingEnvironment;
import app.json.env.ParsingException;
import expression.Expression;

/** The generated field readers: read, convert, validate, and report as each kind says. */
public class FieldReadersTest {
    /**
     * Collects every exception the environment logs, so each test can count the logged errors and
     * check their reasons.
     */
    private final List<Exception> logged = new ArrayList<>();
    /**
     * The environment's single abstract method takes no arguments and returns the logger, and
     * logged::add is that logger.
     */
    private final ParsingEnvironment env = () -> logged::add;

    /**
     * Unwraps the Expression a reader returns into its current value.
     */
    private static Object value(Object expression) {
        return ((Expression<?>) expression).get();
    }

    /**
     * Returns the reason of the ParsingException the read throws; fail() ends the test when
     * nothing is thrown, so the return null after it is never reached.
     */
    private static ParsingException.Reason reasonOf(Runnable read) {
        try {
            read.run();
        } catch (ParsingException e) {
            return e.reason;
        }
        fail("no ParsingException");
        return null;
    }

    @Test
    public void requiredValueReadsConvertsAndReportsMissingOrInvalid() throws Exception {
        // variant0 turns the number 1 into true, and variant2 turns 7.9 into 7L, dropping the
        // fraction.
        assertEquals(true, value(TextReader.variant0.invoke("value", new JSONObject("{\"value\":1}"), env)));
        assertEquals(7L, value(TextReader.variant2.invoke("value", new JSONObject("{\"value\":7.9}"), env)));
        assertEquals(ParsingException.Reason.MISSING_VALUE,
                reasonOf(() -> TextReader.variant6.invoke("value", new JSONObject(), env)));
        assertEquals(ParsingException.Reason.INVALID_VALUE,
                reasonOf(() -> TextReader.variant0.invoke("value", jsonOf("{\"value\":\"yes\"}"), env)));
        assertEquals(ParsingException.Reason.MISSING_VALUE,
                reasonOf(() -> new FieldParser(0).invoke("id", new JSONObject(), env)));
        assertEquals("opt", new TextReader(1).invoke("type", new JSONObject("{\"type\":\"opt\"}"), env));
    }

    @Test
    public void optionalExpressionFallsBackAndLogsWhenValidatorRejects() throws Exception {
        // A valid 2.5 comes back wrapped, a missing key returns the shared default object itself,
        // and the rejected -1 also returns that default.
        FieldParser number = FieldParser.PARSE_OBJECT_KEY_JSON_OBJECT_PARSING_ENVIRONMENT_5;
        assertEquals(2.5, value(number.invoke("n", new JSONObject("{\"n\":2.5}"), env)));
        assertSame(Defaults.DEFAULT_NUMBER, number.invoke("n", new JSONObject(), env));
        // A missing optional value is not an error, so nothing is logged.
        assertEquals(0, logged.size());
        assertSame(Defaults.DEFAULT_NUMBER, number.invoke("n", new JSONObject("{\"n\":-1}"), env));
        assertEquals(ParsingException.Reason.INVALID_VALUE, ((ParsingException) logged.get(0)).reason);
        // An enum value of the wrong name is logged and the default kept.
        assertSame(Defaults.DEFAULT_TRANSFORM, new FieldParser(6).invoke("t", new JSONObject("{\"t\":\"spin\"}"), env));
        assertEquals(TransformerFactory.LINEAR, value(new FieldParser(6).invoke("t", new JSONObject("{\"t\":\"linear\"}"), env)));
    }

    @Test
    public void colorIsParsedOrNullWithoutFallback() throws Exception {
        FieldParser color = FieldParser.PARSE_OBJECT_KEY_JSON_OBJECT_PARSING_ENVIRONMENT_9;
        // A three-digit hex has each digit doubled and full alpha, so #f00 gives 0xFFFF0000; eight
        // digits are read as alpha followed by RGB.
        assertEquals(0xFFFF0000, value(color.invoke("c", new JSONObject("{\"c\":\"#f00\"}"), env)));
        assertEquals(0x80112233, value(color.invoke("c", new JSONObject("{\"c\":\"#80112233\"}"), env)));
        // An unreadable color gives null rather than a default, and the failure is logged once.
        assertNull(color.invoke("c", new JSONObject("{\"c\":\"red\"}"), env));
        assertEquals(1, logged.size());
    }

    @Test
    public void listsSkipBadItemsAndRequiredListsAreValidated() throws Exception {
        // The middle item 3 is not an object, so it is skipped with a TYPE_MISMATCH log while the
        // two objects are kept.
        List<?> items = (List<?>) new FieldReader(1).invoke("l", new JSONObject("{\"l\":[{\"a\":1},3,{\"b\":2}]}"), env);
        assertEquals(2, items.size());
        assertEquals(1, ((Transform) items.get(0)).json.getInt("a"));
        assertEquals(ParsingException.Reason.TYPE_MISMATCH, ((ParsingException) logged.get(0)).reason);
        // Kind 17 validates the list itself: an empty one fails as INVALID_VALUE, while a one-item
        // list passes.
        assertEquals(ParsingException.Reason.INVALID_VALUE,
                reasonOf(() -> new FieldReader(17).invoke("r", jsonOf("{\"r\":[]}"), env)));
        assertEquals(1, ((List<?>) new FieldReader(17).invoke("r", new JSONObject("{\"r\":[{}]}"), env)).size());
        // A missing object gives the kind's own default.
        assertSame(Defaults.TEXT, new FieldReader(22).invoke("fill", new JSONObject(), env));
    }

    @Test
    public void templateFieldsReadEnumsInsetsAndTriggers() throws Exception {
        // One object feeds every template reader: "huge" is not a valid scale, "bogus" is not a
        // trigger, and margins has a negative end.
        JSONObject json = new JSONObject("{\"alignment_horizontal\":\"right\",\"visibility\":\"gone\",\"scale\":\"huge\","
                + "\"margins\":{\"left\":4,\"top\":2,\"end\":-3},\"transition_triggers\":[\"data_change\",\"bogus\"]}");
        assertEquals(HorizontalAlignment.RIGHT, value(JsonFieldParser.Companion.getAlignmentHorizontalReader().invoke("alignment_horizontal", json, env)));
        assertEquals(Visibility.GONE, value(JsonFieldParser.Companion.getVisibilityReader().invoke("visibility", json, env)));
        // The invalid scale is not thrown; the template's default scale object comes back instead.
        assertSame(ItemTemplate.SCALE_DEFAULT, JsonFieldParser.Companion.getScaleReader().invoke("scale", json, env));
        EdgeInsets margins = (EdgeInsets) JsonFieldParser.Companion.getMarginsReader().invoke("margins", json, env);
        // Left keeps 4 and an absent right becomes 0, while start and end come back null; three
        // errors are logged across these reads.
        assertEquals(4L, margins.left.get());
        assertEquals(0L, margins.right.get());
        assertNull(margins.start);
        assertNull(margins.end);
        assertEquals(Arrays.asList(TransitionTrigger.DATA_CHANGE),
                JsonFieldParser.Companion.getTransitionTriggersReader().invoke("transition_triggers", json, env));
        assertEquals(3, logged.size());
        // There is no width in the json, so the template's default width object is returned.
        assertSame(ItemTemplate.WIDTH_DEFAULT, JsonFieldParser.Companion.getWidthReader().invoke("width", json, env));
    }

    @Test
    public void matchersTestTypesAndMapStrings() {
        // Matching is case-sensitive: "phone" maps to PHONE, but "Phone" gives null.
        assertEquals(InputType.PHONE, ValueMatcher.variant10.invoke("phone"));
        assertNull(ValueMatcher.variant10.invoke("Phone"));
        assertEquals(Selection.SINGLE, ValueMatcher.variant19.invoke("single"));
        assertEquals(Orientation.VERTICAL, ValueMatcher.variant28.invoke("vertical"));
        // variant0 and variant1 are type checks returning booleans; for VISIBLE the first answers
        // true and the second false.
        assertEquals(true, ValueMatcher.variant0.invoke(Visibility.VISIBLE));
        assertEquals(false, ValueMatcher.variant1.invoke(Visibility.VISIBLE));
        assertEquals(true, ValueMatcher.variant20.invoke(Gallery.PAGING));
    }

    /**
     * Rethrows the constructor's checked exception as an AssertionError so the call can sit inside
     * a Runnable lambda.
     */
    private static JSONObject jsonOf(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
