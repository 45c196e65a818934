// Stands in for DivKit's RadialGradientDrawable.Radius: AbsoluteRadius or NamedRadius.
package gradient;

public abstract class RadiusValue {
}
