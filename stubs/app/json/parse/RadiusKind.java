// Stands in for DivKit's DivRadialGradientRelativeRadius.Value.
package app.json.parse;

public enum RadiusKind {
    NEAREST_CORNER, FARTHEST_CORNER, NEAREST_SIDE, FARTHEST_SIDE
}
