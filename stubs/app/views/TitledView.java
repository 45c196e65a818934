// Stands in for DivKit's TabsLayout's title part: the layout that holds the tab titles.
package app.views;

import android.content.Context;
import android.widget.FrameLayout;

import android.widget.LinearLayout;

public class TitledView extends FrameLayout {
    public final LinearLayout titleLayout;

    public TitledView(Context context) {
        super(context);
        titleLayout = new LinearLayout(context);
        addView(titleLayout);
    }
}
