// Stands in for DivKit's DivFixedSize: a long value in a SizeUnit (Expressions).
package app.json.parse;

import expression.Expression;

public final class FixedSize {
    public final Expression unit;
    public final Expression value;

    public FixedSize(Expression unit, Expression value) {
        this.unit = unit;
        this.value = value;
    }
}
