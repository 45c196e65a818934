// Stands in for DivKit's observer subscriptions, an R8-merged class: kind 1 removes observer from
// an ErrorCollector when closed.
package runtime;

import common.Disposable;
import errors.ErrorCollector;

public final class ObserverDisposable implements Disposable {
    private final int kind;
    private final Object owner;
    private final Object observer;

    public ObserverDisposable(int kind, Object owner, Object observer) {
        this.kind = kind;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public void close() {
        ((ErrorCollector) owner).observers.remove(observer);
    }
}
