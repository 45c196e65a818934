// Stands in for DivKit's state layout: a view that carries its state path (null before binding).
package views;

import android.content.Context;
import android.widget.FrameLayout;

public class PathHolder extends FrameLayout {
    public String path;

    public PathHolder(Context context) {
        super(context);
    }
}
