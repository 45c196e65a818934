// Stands in for DivKit's Div2Component: the card-independent parts, here the state manager.
package div;

import states.StateManager;

public final class Div2Component {
    private final StateManager stateManager = new StateManager();

    public StateManager getStateManager() {
        return stateManager;
    }
}
