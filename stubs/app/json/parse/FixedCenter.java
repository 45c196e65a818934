// Stands in for DivKit's DivRadialGradientCenter.Fixed.
package app.json.parse;

public final class FixedCenter extends CenterSpec {
    public final FixedSize fixedValue;

    public FixedCenter(FixedSize fixedValue) {
        this.fixedValue = fixedValue;
    }
}
