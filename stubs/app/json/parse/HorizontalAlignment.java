// Stands in for DivKit's DivAlignmentHorizontal (also named model.HorizontalAlignment and
// app.json.parse.AlignmentHorizontal in the bundled code).
package app.json.parse;

import kotlin.jvm.functions.Function1;

public enum HorizontalAlignment {
    LEFT("left"), CENTER("center"), RIGHT("right"), START("start"), END("end");

    public final String value;

    HorizontalAlignment(String value) {
        this.value = value;
    }

    /** The constant for its JSON string, or null. */
    public static final Function1<Object, HorizontalAlignment> fromString = text -> {
        for (HorizontalAlignment item : values()) {
            if (item.value.equals(text)) {
                return item;
            }
        }
        return null;
    };
}
