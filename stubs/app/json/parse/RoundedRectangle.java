// Stands in for DivKit's DivRoundedRectangleShape: item size, corner radius, colour and stroke.
package app.json.parse;

import expression.Expression;

public final class RoundedRectangle {
    public FixedSize itemWidth;
    public FixedSize itemHeight;
    public FixedSize cornerRadius;
    public Expression backgroundColor;
    public Stroke stroke;
}
