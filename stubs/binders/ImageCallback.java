// Stands in for two of DivKit's DivImageBinder lambdas: kind 0 shows a filtered bitmap, kind 1
// shows a placeholder drawable while no image is loaded.
package binders;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import widgets.ImageWidget;

public final class ImageCallback {
    public final ImageWidget view;
    public final int kind;

    public ImageCallback(ImageWidget view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void invoke(Object value) {
        if (kind == 0) {
            view.setImageBitmap((Bitmap) value);
        } else if (!view.isImageLoaded()) {
            view.setImageDrawable((Drawable) value);
        }
    }
}
