// Stands in for DivKit's DivRadialGradientCenter: FixedCenter or RelativeCenter.
package app.json.parse;

public abstract class CenterSpec {
}
