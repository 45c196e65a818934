// Stands in for DivKit's DivLineHeightTextView: an EllipsizedTextView that holds its adaptive
// max-lines helper.
package widgets;

import android.content.Context;

import adaptive.AdaptiveMaxLines;

public class AdaptiveTextView extends EllipsizedTextView {
    private AdaptiveMaxLines adaptiveMaxLines;

    public AdaptiveTextView(Context context) {
        super(context);
    }

    public AdaptiveMaxLines getAdaptiveMaxLines$div_release() {
        return adaptiveMaxLines;
    }

    public void setAdaptiveMaxLines$div_release(AdaptiveMaxLines adaptiveMaxLines) {
        this.adaptiveMaxLines = adaptiveMaxLines;
    }
}
