package app.core;

import java.util.Queue;

public interface IndexedQueue extends Queue {
    /**
     * Positional counterparts to Queue's head-only removal and lookup.
     */
    void removeAt(int index);

    Object get(int index);
}
