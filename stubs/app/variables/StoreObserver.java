// Stands in for VariableStore's two DivKit observer lambdas: kind 1 passes a changed variable on to
// the store's observers; kind 0 meets a variable newly declared in a snapshot, starts observing
// it, then passes it on.
package app.variables;

import functions.BooleanCallback;

public final class StoreObserver implements BooleanCallback {
    public final VariableStore store;
    public final int kind;

    public StoreObserver(VariableStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        Variable variable = (Variable) value;
        if (kind == 0) variable.observers.add(store.changeObserver);
        store.notifyObservers(variable);
        return kotlin.Unit.INSTANCE;
    }
}
