// Stand-in for the image-carousel library's CarouselType: one image per page, or a showcase with
// the neighbours peeking in.
package model;

public enum CarouselType {
    BLOCK,
    SHOWCASE
}
