// A weak reference to a ReferenceMap value that carries its key, so the map can drop the entry
// once the value was collected.
package app.core;

import java.lang.ref.WeakReference;

public final class KeyedRef extends WeakReference {
    public final Object key;

    public KeyedRef(Object key, Object value, RefQueue queue) {
        super(value, queue);
        this.key = key;
    }
}
