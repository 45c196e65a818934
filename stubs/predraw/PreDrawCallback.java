// Stands in for an R8-merged ViewTreeObserver.OnPreDrawListener; kind 2 is DivKit's
// AdaptiveMaxLines listener: all lines when at most minHiddenLines would be hidden, else maxLines.
package predraw;

import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import adaptive.AdaptiveMaxLines;
import adaptive.MaxLinesParams;

public final class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
    public final Object owner;
    public final int kind;

    public PreDrawCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onPreDraw() {
        AdaptiveMaxLines adaptive = (AdaptiveMaxLines) owner;
        MaxLinesParams params = adaptive.params;
        TextView view = adaptive.textView;
        Layout layout = view.getLayout();
        if (params == null || layout == null) {
            return true;
        }
        int lines = layout.getLineCount() <= params.maxLines + params.minHiddenLines ? Integer.MAX_VALUE : params.maxLines;
        if (view.getMaxLines() != lines) {
            // A new limit needs a new layout before this frame draws.
            view.setMaxLines(lines);
            return false;
        }
        return true;
    }
}
