// Stands in for the androidx AccessibilityViewCommand that ViewPager2's accessibility provider
// registers to go to the next page.
package androidx.viewpager2.widget;

import android.view.View;

public interface PageAdvanceCommand {
    boolean advancePage(View view);
}
