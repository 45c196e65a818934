// Stands in for androidx.concurrent's AbstractResolvableFuture internals: a future whose value is
// set once by compare-and-set; NULL_VALUE stands for a null result.
package futures;

import java.util.concurrent.atomic.AtomicReference;

public class FutureBase {
    public static final Object NULL_VALUE = new Object();
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    public final AtomicReference<Object> value = new AtomicReference<>();
    public volatile boolean cancelled;
    public volatile Throwable failure;

    public boolean cancel(boolean mayInterrupt) {
        if (!ATOMIC_HELPER.casValue(this, null, NULL_VALUE)) {
            return false;
        }
        cancelled = true;
        complete(this);
        return true;
    }

    public boolean setException(Throwable error) {
        if (!ATOMIC_HELPER.casValue(this, null, NULL_VALUE)) {
            return false;
        }
        failure = error;
        complete(this);
        return true;
    }

    public boolean isDone() {
        return value.get() != null;
    }

    /** Wakes the waiters; this stand-in has none, so it only publishes the state. */
    public static void complete(FutureBase future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public static final class AtomicHelper {
        public boolean casValue(FutureBase future, Object expect, Object update) {
            return future.value.compareAndSet(expect, update);
        }
    }
}
