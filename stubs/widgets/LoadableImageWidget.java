// Stands in for DivKit's LoadableImageView: an image view whose picture is loaded later.
package widgets;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class LoadableImageWidget extends AppCompatImageView {
    public LoadableImageWidget(Context context) {
        super(context);
    }
}
