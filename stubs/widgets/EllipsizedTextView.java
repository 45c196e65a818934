// Stands in for DivKit's EllipsizedTextView (also named ellipsize.EllipsizedTextView in the
// bundled code): a text view with its own ellipsis text.
package widgets;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class EllipsizedTextView extends AppCompatTextView {
    private CharSequence ellipsis = "\u2026";

    public EllipsizedTextView(Context context) {
        super(context);
    }

    public CharSequence getEllipsis() {
        return ellipsis;
    }

    public void setEllipsis(CharSequence ellipsis) {
        this.ellipsis = ellipsis;
    }
}
