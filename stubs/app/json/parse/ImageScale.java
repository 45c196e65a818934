// Stands in for DivKit's DivImageScale (also named model.ImageScale).
package app.json.parse;

import kotlin.jvm.functions.Function1;

public enum ImageScale {
    FILL("fill"), NO_SCALE("no_scale"), FIT("fit"), STRETCH("stretch");

    public final String value;

    ImageScale(String value) {
        this.value = value;
    }

    /** The constant for its JSON string, or null. */
    public static final Function1<Object, ImageScale> fromString = text -> {
        for (ImageScale item : values()) {
            if (item.value.equals(text)) {
                return item;
            }
        }
        return null;
    };
}
