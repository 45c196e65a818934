// Stands in for DivKit's variable-subscription Disposable: close() takes the watcher off every name
// it was registered for in the store.
package subscriptions;

import app.variables.VariableStore;
import common.Disposable;
import common.ObserverList;
import watchers.VariableWatcher;

import java.util.List;

public final class Subscription implements Disposable {
    public final List<?> names;
    public final VariableStore store;
    public final VariableWatcher watcher;
    public final int kind;

    public Subscription(List<?> names, VariableStore store, VariableWatcher watcher, int kind) {
        this.names = names;
        this.store = store;
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public void close() {
        for (Object name : names) {
            ObserverList observers = (ObserverList) store.pendingObservers.get(name);
            if (observers != null) observers.remove(watcher);
        }
    }
}
