// Stands in for DivKit's LinearContainerLayout: a linear container with divider margins.
package widgets;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearContainerLayout extends LinearLayout {
    public int dividerMarginLeft;
    public int dividerMarginTop;
    public int dividerMarginRight;
    public int dividerMarginBottom;

    public LinearContainerLayout(Context context) {
        super(context);
    }
}
