// Stands in for DivKit's DivStroke: colour, width and its unit (each may be null).
package app.json.parse;

import expression.Expression;

public final class Stroke {
    public Expression color;
    public Expression width;
    public Expression unit;
}
