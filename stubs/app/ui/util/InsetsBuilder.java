// Stands in for AndroidX Core's WindowInsetsCompat.BuilderImpl: collects new insets and builds a
// WindowInsetsCompat from them.
package app.ui.util;

import androidx.core.graphics.Insets;

public abstract class InsetsBuilder {
    /** Sets the system-window insets of the result. */
    public abstract void setInsets(Insets insets);

    public abstract WindowInsetsCompat build();
}
