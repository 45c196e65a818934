// Stands in for AndroidX Core's WindowInsetsCompat.Impl28: adds the display cutout.
package app.ui.util;

import android.view.DisplayCutout;
import android.view.WindowInsets;

public class InsetsImpl28 extends InsetsImplPre28 {
    public InsetsImpl28(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    @Override
    public DisplayCutoutInfo getDisplayCutout() {
        DisplayCutout cutout = platformInsets.getDisplayCutout();
        return cutout == null ? null : new DisplayCutoutInfo(cutout);
    }
}
