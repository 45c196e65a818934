// Stands in for DivKit's DivTrigger model: the condition that decides whether its actions run.
package conditions;

import expression.Expression;

public final class ConditionHolder {
    public final Expression<Boolean> condition;

    public ConditionHolder(Expression<Boolean> condition) {
        this.condition = condition;
    }
}
