// Stands in for DivKit's slide edge (DivSlideTransition.Edge): where a slide starts from.
package app.json.parse;

public enum SlideEdge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
