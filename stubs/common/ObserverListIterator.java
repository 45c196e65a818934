// Stands in for DivKit's ObserverList iterator (util.ObserverListIterator): walks the observers
// present when it was made.
package common;

import java.util.Iterator;

public final class ObserverListIterator implements Iterator<Object> {
    private final Iterator<Object> walk;

    public ObserverListIterator(ObserverList list) {
        walk = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return walk.hasNext();
    }

    @Override
    public Object next() {
        return walk.next();
    }
}
