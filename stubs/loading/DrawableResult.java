// Stands in for DivKit's ImageRepresentation.PictureDrawable: an image loaded as a drawable.
package loading;

import android.graphics.drawable.Drawable;

public final class DrawableResult extends LoadResult {
    public final Drawable drawable;

    public DrawableResult(Drawable drawable) {
        this.drawable = drawable;
    }
}
