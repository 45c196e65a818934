// Stands in for an R8 static bag of the bundled libraries; k(view) is the key DivKit gives a view:
// its tag (the div id).
package app.ui.util;

import android.view.View;

public final class p0_2 {
    private p0_2() {
    }

    public static Object k(View view) {
        return view.getTag();
    }
}
