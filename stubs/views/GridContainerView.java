// Stands in for DivKit's GridContainer: a grid with a column count.
package views;

import android.content.Context;
import android.widget.FrameLayout;

public class GridContainerView extends FrameLayout {
    public int columnCount = 1;

    public GridContainerView(Context context) {
        super(context);
    }

    public void setColumnCount(int count) {
        if (columnCount != count) {
            columnCount = count;
            requestLayout();
        }
    }
}
