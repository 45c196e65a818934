// Stands in for AndroidX Core's WindowInsetsCompat.Impl29 (API 29).
package app.ui.util;

import android.view.WindowInsets;

public class InsetsImpl29 extends InsetsImpl28 {
    public InsetsImpl29(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
