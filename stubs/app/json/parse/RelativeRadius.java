// Stands in for DivKit's DivRadialGradientRadius.Relative: a RadiusKind.
package app.json.parse;

public final class RelativeRadius extends RadiusSpec {
    public final RelativeValue relativeValue;

    public RelativeRadius(RelativeValue relativeValue) {
        this.relativeValue = relativeValue;
    }
}
