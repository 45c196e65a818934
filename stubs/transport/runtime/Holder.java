// Stands in for DivKit's SingleThreadExecutor state: the batches of tasks waiting to run and the
// worker (a DivTask of kind 1) currently draining them, both guarded by lock.
package transport.runtime;

import java.util.List;

public class Holder {
    public final Object lock = new Object();
    public Object current;
    public List<Runnable> queued;
}
