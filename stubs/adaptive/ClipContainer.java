// Stands in for DivKit's DivViewWrapper: the container a div's view sits in.
package adaptive;

import android.content.Context;
import android.widget.FrameLayout;

public class ClipContainer extends FrameLayout {
    public ClipContainer(Context context) {
        super(context);
    }
}
