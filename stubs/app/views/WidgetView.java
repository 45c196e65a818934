// Stands in for DivKit's DivCustomView, a view the host app draws.
package app.views;

import android.content.Context;
import android.widget.FrameLayout;

public class WidgetView extends FrameLayout {

    public WidgetView(Context context) {
        super(context);
    }
}
