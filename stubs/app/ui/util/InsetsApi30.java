// Stands in for androidx WindowInsetsControllerCompat's API 30 implementation over the
// platform WindowInsetsController.
package app.ui.util;

import android.view.View;
import android.view.WindowInsetsController;

public class InsetsApi30 extends InsetsBase {
    public WindowInsetsController controller;

    public InsetsApi30(View view) {
        super(view);
        this.controller = view == null ? null : view.getWindowInsetsController();
    }
}
