// Stands in for DivKit's DivImageLoader: loads an image URL and reports to the callback.
package images;

import binders.ImageDownloadCallback;

public interface ImageLoader {
    LoadReference loadImage(String imageUrl, ImageDownloadCallback callback);
}
