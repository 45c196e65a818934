// Stands in for DivKit's DivState.State: one state of a state block, named by stateId.
package model;

import expression.Expression;

public class StateOption {
    public final Expression<String> stateId;

    public StateOption(Expression<String> stateId) {
        this.stateId = stateId;
    }
}
