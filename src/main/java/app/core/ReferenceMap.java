/*
 * Pairs a HashMap of KeyedRef wrappers with a RefQueue: put wraps each value in a KeyedRef tied to
 * the queue, and get, put and remove unwrap with the wrapper's get(). The key-based operations,
 * size and keySet work normally; entrySet, equals, hashCode, toString and values purge stale
 * entries and then throw UnsupportedOperationException.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

// Map whose values are held through KeyedRef references; entries whose
// references show up on the queue are purged before most operations.
public final class ReferenceMap extends AbstractMap {

    /**
     * Keys map only to KeyedRef wrappers, never to raw values, since put is the one place entries
     * are added.
     */
    public final HashMap map = new HashMap();
    public final RefQueue queue = new RefQueue();

    /**
     * Drains the queue and removes each polled reference's entry only while the key still maps to
     * that reference (by equals), so a newer value put under the same key survives.
     */
    public final void expungeStaleEntries() {
        while (true) {
            KeyedRef wr = this.queue.pollStale();
            if (wr == null) {
                break;
            }
            this.map.remove(wr.key, wr);
        }
    }

    @Override
    public final void clear() {
        // Also drains the queue, discarding pending stale references whose entries no longer
        // exist.
        this.map.clear();
        while (this.queue.pollStale() != null) {
            // Drain stale references
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        expungeStaleEntries();
        return this.map.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        expungeStaleEntries();
        for (Object entry : this.map.values()) {
            KeyedRef wr = (KeyedRef) entry;
            // Compares with value.equals, so a null argument throws NullPointerException; an entry
            // whose wrapper's get() gives null never matches a non-null value.
            if (value.equals(wr.get())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        expungeStaleEntries();
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean equals(Object obj) {
        expungeStaleEntries();
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object get(Object key) {
        expungeStaleEntries();
        KeyedRef value = (KeyedRef) this.map.get(key);
        return value != null ? value.get() : null;
    }

    @Override
    public final int hashCode() {
        expungeStaleEntries();
        throw new UnsupportedOperationException();
    }

    @Override
    public final Set keySet() {
        expungeStaleEntries();
        // Returns the backing map's live key view, so removing a key through it removes the whole
        // entry.
        return this.map.keySet();
    }

    @Override
    public final Object put(Object key, Object value) {
        expungeStaleEntries();
        // The replaced wrapper is unwrapped, so the old value comes back, or null when there was
        // none or its wrapper's get() gives null.
        KeyedRef wr = (KeyedRef) this.map.put(key, new KeyedRef(key, value, this.queue));
        return wr != null ? wr.get() : null;
    }

    @Override
    public final Object remove(Object key) {
        expungeStaleEntries();
        KeyedRef wr = (KeyedRef) this.map.remove(key);
        return wr != null ? wr.get() : null;
    }

    @Override
    public final int size() {
        expungeStaleEntries();
        return this.map.size();
    }

    @Override
    public final String toString() {
        expungeStaleEntries();
        throw new UnsupportedOperationException();
    }

    @Override
    public final Collection values() {
        expungeStaleEntries();
        throw new UnsupportedOperationException();
    }
}
