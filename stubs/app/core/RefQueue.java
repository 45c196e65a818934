// The queue on which collected ReferenceMap values' KeyedRefs appear.
package app.core;

import java.lang.ref.ReferenceQueue;

public final class RefQueue extends ReferenceQueue {
    /** The next KeyedRef whose value was collected, or null. */
    public KeyedRef pollStale() {
        return (KeyedRef) poll();
    }
}
