// Stands in for DivKit's DivRadialGradientRadius.FixedSize.
package app.json.parse;

public final class FixedRadius extends RadiusSpec {
    public final FixedSize fixedValue;

    public FixedRadius(FixedSize fixedValue) {
        this.fixedValue = fixedValue;
    }
}
