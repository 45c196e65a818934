// Stands in for AndroidX Core's WindowInsetsCompat.Impl20/Impl21 (API 20 to 27).
package app.ui.util;

import android.view.WindowInsets;

public class InsetsImplPre28 extends PlatformInsetsImpl {
    public InsetsImplPre28(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
