// Stands in for DivKit's ObserverList (also named util.ObserverList): observers in the order they
// were added; adding or removing while a walk is under way does not disturb the walk.
package common;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObserverList implements Iterable<Object> {
    private final CopyOnWriteArrayList<Object> items = new CopyOnWriteArrayList<>();

    public boolean add(Object observer) {
        return observer != null && items.addIfAbsent(observer);
    }

    public boolean remove(Object observer) {
        return items.remove(observer);
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }
}
