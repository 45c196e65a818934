// Stands in for DivKit's DivBorder model: whether the border casts a shadow, and the
// shadow itself (null for the default).
package app.json.parse;

import expression.Expression;

public class BorderSpec {
    public Expression hasShadow;
    public ShadowSpec shadow;
}
