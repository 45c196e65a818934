// Stands in for DivKit's DivRadialGradientRadius: FixedRadius or RelativeRadius.
package app.json.parse;

public abstract class RadiusSpec {
}
