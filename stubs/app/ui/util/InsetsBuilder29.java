// Stands in for AndroidX Core's WindowInsetsCompat.BuilderImpl29: builds through the platform's
// WindowInsets.Builder, starting from the given insets or from none.
package app.ui.util;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class InsetsBuilder29 extends InsetsBuilder {
    public final WindowInsets.Builder platformBuilder;

    public InsetsBuilder29() {
        platformBuilder = new WindowInsets.Builder();
    }

    public InsetsBuilder29(WindowInsetsCompat insets) {
        WindowInsets platformInsets = insets.toWindowInsets();
        platformBuilder = platformInsets != null ? new WindowInsets.Builder(platformInsets) : new WindowInsets.Builder();
    }

    @Override
    public void setInsets(Insets insets) {
        platformBuilder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public WindowInsetsCompat build() {
        return WindowInsetsCompat.toWindowInsetsCompat(null, platformBuilder.build());
    }
}
