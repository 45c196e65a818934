// Stands in for DivKit's DivPagerIndicatorView: holds the style it is given and draws nothing.
package indicator;

import android.content.Context;
import android.view.View;

import indicatorstyle.IndicatorStyle;

public class IndicatorView extends View {
    public IndicatorStyle style;

    public IndicatorView(Context context) {
        super(context);
    }

    public void setStyle(IndicatorStyle style) {
        this.style = style;
        invalidate();
    }
}
