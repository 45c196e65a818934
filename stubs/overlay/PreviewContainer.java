// Stands in for DivKit's image preview holder: the view that shows a low-resolution preview until
// the image loads.
package overlay;

import android.content.Context;
import android.widget.FrameLayout;

public class PreviewContainer extends FrameLayout {
    public PreviewContainer(Context context) {
        super(context);
    }
}
