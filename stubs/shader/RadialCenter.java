// Stands in for DivKit's RadialGradientDrawable.Center: a center in px (AbsoluteCenter) or as a
// fraction of the size (FractionCenter).
package shader;

public abstract class RadialCenter {
}
