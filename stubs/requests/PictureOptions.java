// Stands in for the image loader's request options: the resources the picture is made for and how
// much to scale it down while decoding (a power of two, 1 keeps the full size).
package requests;

import android.content.res.Resources;

public final class PictureOptions {
    public final Resources resources;
    public final int sampleSize;

    public PictureOptions(Resources resources, int sampleSize) {
        this.resources = resources;
        this.sampleSize = sampleSize;
    }
}
