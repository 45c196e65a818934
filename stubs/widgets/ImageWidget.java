// Stands in for DivKit's DivImageView: an image with a scale, and the bitmap before filters.
package widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageWidget extends LoadableImageWidget {
    /** The loaded bitmap before any filter was applied. */
    public Bitmap currentBitmapWithoutFilters;

    public ImageWidget(Context context) {
        super(context);
    }

    public void setImageScale(ImageView.ScaleType scale) {
        setScaleType(scale);
    }

    /** True once a picture (not a preview) is shown; the binder keeps the flag as a tag. */
    public boolean isImageLoaded() {
        return Boolean.TRUE.equals(getTag(po.abia.libs.master.skins.R.id.image_loaded_flag));
    }

    /** The URL of the image now bound, and the load running for it (DivKit's internal accessors). */
    public android.net.Uri imageUrl;
    public images.LoadReference loadReference;

    public Bitmap getCurrentBitmapWithoutFilters$div_release() {
        return currentBitmapWithoutFilters;
    }

    public android.net.Uri getImageUrl$div_release() {
        return imageUrl;
    }

    public void setImageUrl$div_release(android.net.Uri url) {
        imageUrl = url;
    }

    public images.LoadReference getLoadReference$div_release() {
        return loadReference;
    }

    public void setLoadReference$div_release(images.LoadReference reference) {
        loadReference = reference;
    }
}
