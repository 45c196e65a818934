// Stands in for androidx's WrappedDrawableApi14: a tint-aware wrapper below API 23.
package tint;

import android.graphics.drawable.Drawable;

public final class WrappedDrawableApi14 extends WrappedDrawable implements TintAwareDrawable {
    public WrappedDrawableApi14(Drawable wrapped) {
        super(wrapped);
    }

    /** The reflective look-ups the wrapper needs; the platform calls need none here. */
    public static void ensureMethodsLoaded() {
    }
}
