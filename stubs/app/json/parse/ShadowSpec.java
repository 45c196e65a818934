// Stands in for DivKit's DivShadow model: alpha (0..1), blur, color and offset as Expressions.
package app.json.parse;

import expression.Expression;

public class ShadowSpec {
    public Expression alpha;
    public Expression blur;
    public Expression color;
    public PointSpec offset;
}
