// Stands in for DivKit's DivAnimationInterpolator.
package app.json.parse;

public enum InterpolatorType {
    LINEAR,
    EASE,
    EASE_IN,
    EASE_OUT,
    EASE_IN_OUT,
    SPRING
}
