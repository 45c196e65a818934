// Stands in for AndroidX Core's ViewCompat.getRootWindowInsets: the insets the view's window root
// received, with the root view attached, or null while the view is not attached.
package app.ui.util;

import android.view.View;
import android.view.WindowInsets;

public final class ViewHelper {
    private ViewHelper() {
    }

    public static WindowInsetsCompat getRootWindowInsets(View view) {
        WindowInsets rootInsets = view.getRootWindowInsets();
        if (rootInsets == null) {
            return null;
        }
        WindowInsetsCompat insets = new WindowInsetsCompat(rootInsets);
        insets.impl.setRootWindowInsets(insets);
        insets.impl.onRootViewAttached(view.getRootView());
        return insets;
    }
}
