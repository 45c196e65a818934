// Stands in for DivKit's context an expression is resolved in: the expression itself.
package expression;

public final class ExpressionContext {
    public final Expression<?> expression;

    public ExpressionContext(Expression<?> expression) {
        this.expression = expression;
    }
}
