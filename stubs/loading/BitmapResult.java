// Stands in for DivKit's ImageRepresentation.Bitmap: an image loaded as a bitmap.
package loading;

import android.graphics.Bitmap;

public final class BitmapResult extends LoadResult {
    public final Bitmap bitmap;

    public BitmapResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
