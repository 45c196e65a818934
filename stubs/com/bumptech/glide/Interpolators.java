// Stands in for DivKit's DivAnimationInterpolator to Android Interpolator mapping.
package com.bumptech.glide;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import app.json.parse.InterpolatorType;

public final class Interpolators {
    private Interpolators() {
    }

    public static Interpolator toInterpolator(InterpolatorType type) {
        // DivKit uses its own eased and spring curves; these platform interpolators only
        // approximate them, and any other type gets accelerate-decelerate.
        switch (type) {
            case LINEAR:
                return new LinearInterpolator();
            case EASE_IN:
                return new AccelerateInterpolator();
            case EASE_OUT:
                return new DecelerateInterpolator();
            case SPRING:
                return new OvershootInterpolator();
            default:
                return new AccelerateDecelerateInterpolator();
        }
    }
}
