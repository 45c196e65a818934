// Stands in for DivKit's WrapContainerLayout: a container that wraps its children into rows (0) or
// columns (1).
package widgets;

import android.content.Context;
import android.widget.FrameLayout;

public class WrapContainerLayout extends FrameLayout {
    public int wrapDirection;

    public WrapContainerLayout(Context context) {
        super(context);
    }

    public void setWrapDirection(int direction) {
        if (wrapDirection != direction) {
            wrapDirection = direction;
            requestLayout();
        }
    }
}
