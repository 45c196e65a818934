// Stands in for DivKit's DivDimension: a double value in a SizeUnit (Expressions).
package app.json.parse;

import expression.Expression;

public final class DimensionSpec {
    public final Expression unit;
    public final Expression value;

    public DimensionSpec(Expression unit, Expression value) {
        this.unit = unit;
        this.value = value;
    }
}
