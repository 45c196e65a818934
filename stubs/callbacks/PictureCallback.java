// Stands in for DivKit's DivImageDownloadCallback: told the loaded drawable, or that loading failed.
package callbacks;

import android.graphics.drawable.Drawable;

public interface PictureCallback {
    void onLoaded(Drawable drawable);

    void onFailed();
}
