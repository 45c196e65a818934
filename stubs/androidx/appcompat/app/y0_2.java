// Stands in for AppCompat's WindowDecorActionBar under its shrunk name: g is the action bar's
// container view (mContainerView), whose parent is redrawn while the bar slides.
package androidx.appcompat.app;

import android.view.View;

public class y0_2 {
    public View g;
}
