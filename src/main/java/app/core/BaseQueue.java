/*
 * Abstract IndexedQueue base whose iterator() returns a new QueueIterator bound to this queue.
 */
package app.core;

import java.util.AbstractQueue;
import java.util.Iterator;

public abstract class BaseQueue extends AbstractQueue implements IndexedQueue {

    public BaseQueue() {
    }

    @Override
    public final Iterator iterator() {
        return new QueueIterator(this);
    }
}
