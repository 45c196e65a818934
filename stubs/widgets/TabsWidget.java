// Stands in for DivKit's TabsLayout: the tabs view, its adapter and the pager it moves.
package widgets;

import android.content.Context;
import android.widget.LinearLayout;

public class TabsWidget extends LinearLayout {
    public TabsAdapter divTabsAdapter;

    public TabsWidget(Context context) {
        super(context);
    }

    public TabsAdapter getDivTabsAdapter() {
        return divTabsAdapter;
    }

    public static class TabsAdapter {
        public PagerController pagerController;
    }

    public static class PagerController {
        public Object pager;
    }
}
