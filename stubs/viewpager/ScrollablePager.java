// Stands in for DivKit's ScrollableViewPager, a ViewPager of the tabs.
package viewpager;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class ScrollablePager extends ViewPager {
    public ScrollablePager(Context context) {
        super(context);
    }
}
