// Stands in for DivKit's image view with a DivImageScale.
package images;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.json.parse.ImageScale;
import app.view.ViewExtensions;

public class ScalableImageView extends AppCompatImageView {
    public ScalableImageView(Context context) {
        super(context);
    }

    public void setScale(ImageScale scale) {
        setScaleType(ViewExtensions.toScaleType(scale));
    }
}
