// Stands in for androidx's AccessibilityViewCommand (renamed): perform on a view.
package androidx.appcompat.widget;

import android.view.View;

public interface o1_2 {
    boolean advancePage(View view);
}
