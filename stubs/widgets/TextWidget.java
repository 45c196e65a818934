// Stands in for DivKit's DivLineHeightTextView, the text view of a text block.
package widgets;

import android.content.Context;

public class TextWidget extends EllipsizedTextView {
    public TextWidget(Context context) {
        super(context);
    }
}
