package app.core;

import java.util.Queue;

public interface IndexedQueue extends Queue {
    /**
     * removeAt(n) drops the first n entries; get(i) reads the i-th entry from the head.
     */
    void removeAt(int index);

    Object get(int index);
}
