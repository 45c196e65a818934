// Stand-in for the image-carousel library's CarouselItem (the library is not served): one image
// of the carousel, by URL. RbxPostFragment's carousel.ThumbnailItem is the same class.
package model;

public final class ThumbnailItem {
    public final String imageUrl;

    public ThumbnailItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
