// Stands in for DivKit's DivAlignmentVertical (also named model.VerticalAlignment and
// app.json.parse.AlignmentVertical in the bundled code).
package app.json.parse;

import kotlin.jvm.functions.Function1;

public enum VerticalAlignment {
    TOP("top"), CENTER("center"), BOTTOM("bottom"), BASELINE("baseline");

    public final String value;

    VerticalAlignment(String value) {
        this.value = value;
    }

    /** The constant for its JSON string, or null. */
    public static final Function1<Object, VerticalAlignment> fromString = text -> {
        for (VerticalAlignment item : values()) {
            if (item.value.equals(text)) {
                return item;
            }
        }
        return null;
    };
}
