// Stands in for AndroidX Core's WindowInsetsCompat.Impl30: insets of any type come straight from
// the platform (the type bits of both are the same).
package app.ui.util;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class InsetsImpl30 extends InsetsImpl29 {
    public static final WindowInsetsCompat CONSUMED = WindowInsetsCompat.toWindowInsetsCompat(null, WindowInsets.CONSUMED);

    public InsetsImpl30(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    @Override
    public Insets getRoundedCorner(int typeMask) {
        return Insets.toCompatInsets(platformInsets.getInsets(typeMask));
    }
}
