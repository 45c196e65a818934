// Stands in for DivKit's ExpressionResolver: what an Expression is evaluated against (variables).
package expression;

public interface ExpressionResolver {
    /** The value of the context's expression against this resolver. */
    default Object resolve(ExpressionContext context) {
        return context.expression.evaluate(this);
    }
}
