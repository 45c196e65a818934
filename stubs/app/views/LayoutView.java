// Stands in for DivKit's DivLayoutContainer, the view of a container block.
package app.views;

import android.content.Context;
import android.widget.FrameLayout;

public class LayoutView extends FrameLayout {

    public LayoutView(Context context) {
        super(context);
    }
}
