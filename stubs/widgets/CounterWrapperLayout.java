// Stands in for the frame that holds DivKit's error counter badge.
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CounterWrapperLayout extends FrameLayout {
    public CounterWrapperLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
