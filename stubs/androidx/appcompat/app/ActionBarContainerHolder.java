// Stands in for AppCompat's WindowDecorActionBar as its slide animation reads it: the action bar's
// container view (mContainerView), whose parent is redrawn while the bar slides.
package androidx.appcompat.app;

import android.view.View;

public class ActionBarContainerHolder {
    public View containerView;
}
