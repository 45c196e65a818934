// Stands in for AndroidX Core's WindowInsetsCompat.BuilderImpl20 (before API 29): the platform
// insets get their system-window values replaced; without platform insets it builds empty insets.
package app.ui.util;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class InsetsBuilderPre29 extends InsetsBuilder {
    public WindowInsets platformInsets;

    public InsetsBuilderPre29() {
    }

    public InsetsBuilderPre29(WindowInsetsCompat insets) {
        platformInsets = insets.toWindowInsets();
    }

    @Override
    public void setInsets(Insets insets) {
        if (platformInsets != null) {
            platformInsets = platformInsets.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom);
        }
    }

    @Override
    public WindowInsetsCompat build() {
        return platformInsets == null ? new WindowInsetsCompat() : WindowInsetsCompat.toWindowInsetsCompat(null, platformInsets);
    }
}
