// Stand-in for the image-carousel library's CarouselGravity: where the current item sits.
package model;

public enum CarouselGravity {
    START,
    CENTER
}
