// Stands in for a Set view over a Map's keys (Collections.newSetFromMap): a WeakHashMap behind it
// makes a weak set.
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapBackedSet extends AbstractSet {
    public final Map map;

    public MapBackedSet(Map map) {
        this.map = map;
    }

    @Override
    public boolean add(Object value) {
        return map.put(value, Boolean.TRUE) == null;
    }

    @Override
    public boolean remove(Object value) {
        return map.remove(value) != null;
    }

    @Override
    public boolean contains(Object value) {
        return map.containsKey(value);
    }

    @Override
    public Iterator iterator() {
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
