// Stands in for DivKit's relative gradient values: a fraction (RelativeCenter) or a RadiusKind
// (RelativeRadius), as an Expression.
package app.json.parse;

import expression.Expression;

public final class RelativeValue {
    public final Expression value;

    public RelativeValue(Expression value) {
        this.value = value;
    }
}
