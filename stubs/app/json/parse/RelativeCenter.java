// Stands in for DivKit's DivRadialGradientCenter.Relative: a fraction of the size.
package app.json.parse;

public final class RelativeCenter extends CenterSpec {
    public final RelativeValue relativeValue;

    public RelativeCenter(RelativeValue relativeValue) {
        this.relativeValue = relativeValue;
    }
}
