// Stands in for an R8 bag of static helpers from several bundled libraries. Each member keeps its
// own library's meaning; add only the static members your files call.
package com.bumptech.glide;

import app.core.TypeAdapter;
import app.core.ValueAdapter;

public final class f_2 {
    private f_2() {
    }

    /** Wire FieldEncoding.rawProtoAdapter: the adapter that reads and re-writes a field of unknown tag. */
    public static TypeAdapter H(int fieldEncoding) {
        switch (fieldEncoding) {
            case 1:
                return new ValueAdapter(6);
            case 2:
                return new ValueAdapter(7);
            case 3:
                return new ValueAdapter(1);
            case 4:
                return new ValueAdapter(4);
            default:
                throw new IllegalArgumentException("Unknown field encoding " + fieldEncoding);
        }
    }

    /** DivKit's DivAnimationInterpolator as an Android interpolator. */
    public static android.view.animation.Interpolator a0(app.json.parse.InterpolatorType type) {
        switch (type) {
            case LINEAR:
                return new android.view.animation.LinearInterpolator();
            case EASE_IN:
                return new android.view.animation.AccelerateInterpolator();
            case EASE_OUT:
                return new android.view.animation.DecelerateInterpolator();
            case SPRING:
                return new android.view.animation.OvershootInterpolator();
            default:
                return new android.view.animation.AccelerateDecelerateInterpolator();
        }
    }
}
