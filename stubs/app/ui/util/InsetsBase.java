// Stands in for androidx WindowInsetsControllerCompat's base implementation, made for a view.
package app.ui.util;

import android.view.View;

public class InsetsBase {
    public View view;

    public InsetsBase(View view) {
        this.view = view;
    }
}
