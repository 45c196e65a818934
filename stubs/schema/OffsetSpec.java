// Stands in for a DivKit model class; its validators read DEFAULT (the constant 0 expression) only
// so the class is initialised.
package schema;

import expression.Expression;
import expression.ValueExpression;

public final class OffsetSpec {
    public static final Expression DEFAULT = new ValueExpression(0L);
}
