// Stands in for androidx DrawableCompat's API 23 layout-direction calls: the platform's.
package tint;

import android.graphics.drawable.Drawable;

public final class DrawableCompatApi23 {
    private DrawableCompatApi23() {
    }

    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }

    public static int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }
}
