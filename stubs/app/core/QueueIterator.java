// Stands in for the ad SDK's index iterator over an IndexedQueue, head first.
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class QueueIterator implements Iterator {
    public final IndexedQueue queue;
    public int index;

    public QueueIterator(IndexedQueue queue) {
        this.queue = queue;
    }

    @Override
    public boolean hasNext() {
        return index < queue.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return queue.get(index++);
    }
}
