// Stands in for DivKit's DivAnimation.Name; the order of the constants is what callers switch on.
package app.json.parse;

public enum TransitionType {
    FADE,
    TRANSLATE,
    SCALE,
    NATIVE,
    SET,
    NO_ANIMATION
}
