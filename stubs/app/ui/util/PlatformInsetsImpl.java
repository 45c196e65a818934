// Stands in for AndroidX Core's WindowInsetsCompat.Impl20: insets backed by the platform's
// WindowInsets, whose system-window values it reports.
package app.ui.util;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/**
 * Builds fresh system-window insets on each call here; AndroidX's Impl20 builds them once and
 * caches them.
 */
public class PlatformInsetsImpl extends WindowInsetsImpl {
    public final WindowInsets platformInsets;

    public PlatformInsetsImpl(WindowInsetsCompat host, WindowInsets insets) {
        super(host);
        this.platformInsets = insets;
    }

    @Override
    public Insets getSystemWindowInsets() {
        return Insets.of(platformInsets.getSystemWindowInsetLeft(), platformInsets.getSystemWindowInsetTop(),
                platformInsets.getSystemWindowInsetRight(), platformInsets.getSystemWindowInsetBottom());
    }

    @Override
    public boolean isRound() {
        return platformInsets.isRound();
    }

    @Override
    public boolean isConsumed() {
        return platformInsets.isConsumed();
    }
}
