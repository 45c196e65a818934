// Stands in for DivKit's DivGifImageView: an animated image aligned by gravity.
package widgets;

import android.content.Context;
import android.view.Gravity;

public class GifImageWidget extends LoadableImageWidget {
    public int gravity = Gravity.CENTER;

    public GifImageWidget(Context context) {
        super(context);
    }

    public void setGravity(int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
            invalidate();
        }
    }
}
