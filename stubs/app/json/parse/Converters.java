// Stands in for DivKit's parsing converters (also named app.convert.Converters, app.json.Converters,
// app.json.core.ValueType and json.Converters in the bundled code): a JSON value to the typed value
// of a field, or null when it cannot be converted.
package app.json.parse;

import android.net.Uri;

import app.color.ColorValue;
import kotlin.jvm.functions.Function1;

public final class Converters {
    private Converters() {
    }

    /** A boolean, or the numbers 0 and 1. */
    public static final Function1<Object, Object> TO_BOOLEAN = v -> {
        if (v instanceof Boolean) {
            return v;
        }
        if (v instanceof Number) {
            long n = ((Number) v).longValue();
            return n == 0 ? Boolean.FALSE : n == 1 ? Boolean.TRUE : null;
        }
        return null;
    };
    /** A number as a Long integer. */
    public static final Function1<Object, Object> TO_INT = v -> v instanceof Number ? (Object) ((Number) v).longValue() : null;
    /** A number as a Double. */
    public static final Function1<Object, Object> TO_NUMBER = v -> v instanceof Number ? (Object) ((Number) v).doubleValue() : null;
    /** A color string (#RGB, #ARGB, #RRGGBB, #AARRGGBB) as an ARGB Integer. */
    public static final Function1<Object, Object> TO_COLOR = v -> {
        if (!(v instanceof String)) {
            return null;
        }
        try {
            return ColorValue.parse((String) v);
        } catch (IllegalArgumentException e) {
            return null;
        }
    };
    /** A string as a Uri. */
    public static final Function1<Object, Object> TO_URI = v -> v instanceof Uri ? v : v instanceof String ? Uri.parse((String) v) : null;
    /** A string as is. */
    public static final Function1<Object, Object> TEXT = v -> v instanceof String ? v : null;

    public static final Function1<Object, Object> BOOLEAN = TO_BOOLEAN;
    public static final Function1<Object, Object> PARSE_INT = TO_INT;
    public static final Function1<Object, Object> NUMBER = TO_NUMBER;
    public static final Function1<Object, Object> TO_DOUBLE = TO_NUMBER;
    public static final Function1<Object, Object> COLOR = TO_COLOR;
    /** A ColorValue (or a color string) as an ARGB Integer. */
    public static final Function1<Object, Object> colorToInt = v -> v instanceof ColorValue ? (Object) ((ColorValue) v).value : TO_COLOR.invoke(v);
}
