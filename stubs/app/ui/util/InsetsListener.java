// Stands in for androidx's OnApplyWindowInsetsListener, taking the project's own WindowInsetsCompat.
package app.ui.util;

import android.view.View;

public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
