// Stands in for DivKit's DivIndicator model: its shapes, scales, colours, animation and placement.
package app.json.parse;

import expression.Expression;

public final class IndicatorSpec {
    public RoundedRectangle activeShape;
    public RoundedRectangle inactiveShape;
    public RoundedRectangle minimumShape;
    public Shape shape;
    public Expression activeScale;
    public Expression minimumScale;
    public Expression activeColor;
    public Expression inactiveColor;
    public Expression animation;
    public ItemsPlacement itemsPlacement;
    public FixedSize spaceBetween;
}
