// Stands in for DivKit's com.yandex.div.core.widget.AdaptiveMaxLines: while the text view is
// attached, a pre-draw listener (predraw.PreDrawCallback kind 2) picks its max lines from params.
package adaptive;

import android.widget.TextView;

import listeners.AttachStateListener;
import predraw.PreDrawCallback;

public final class AdaptiveMaxLines {
    public final TextView textView;
    public AttachStateListener attachListener;
    public PreDrawCallback preDrawListener;
    public MaxLinesParams params;

    public AdaptiveMaxLines(TextView textView) {
        this.textView = textView;
    }

    /** Stops adapting: the pre-draw listener goes. */
    public void reset() {
        if (preDrawListener != null) {
            textView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            preDrawListener = null;
        }
    }
}
