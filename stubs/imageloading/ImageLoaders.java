// Stands in for Coil's Coil.imageLoader(context) as the bundled code calls it: the app's one
// image loader (Coil is served and does the work).
package imageloading;

import android.content.Context;

import coil.Coil;
import coil.ImageLoader;

public final class ImageLoaders {
    private ImageLoaders() {
    }

    public static ImageLoader get(Context context) {
        return Coil.imageLoader(context);
    }
}
