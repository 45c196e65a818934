// Stands in for an R8 bag of static helpers from several bundled libraries. Each member keeps its
// own library's meaning; add only the static members your files call.
package com.bumptech.glide;

public final class f_2 {
    private f_2() {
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
