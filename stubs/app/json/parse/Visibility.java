// Stands in for DivKit's DivVisibility (also named model.Visibility).
package app.json.parse;

import kotlin.jvm.functions.Function1;

public enum Visibility {
    VISIBLE("visible"), INVISIBLE("invisible"), GONE("gone");

    public final String value;

    Visibility(String value) {
        this.value = value;
    }

    /** The constant for its JSON string, or null. */
    public static final Function1<Object, Visibility> fromString = text -> {
        for (Visibility item : values()) {
            if (item.value.equals(text)) {
                return item;
            }
        }
        return null;
    };
}
