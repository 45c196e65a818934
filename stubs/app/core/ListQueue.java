// Stands in for the ad SDK's in-memory event queue: FileQueue's fallback once its file failed.
// Not Flushable, so FileQueue.flush skips it.
package app.core;

import java.util.List;

public final class ListQueue extends BaseQueue {
    public final List list;

    public ListQueue(List list) {
        this.list = list;
    }

    @Override
    public boolean offer(Object value) {
        return list.add(value);
    }

    @Override
    public Object peek() {
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public Object poll() {
        return list.isEmpty() ? null : list.remove(0);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public void removeAt(int count) {
        list.subList(0, Math.min(count, list.size())).clear();
    }
}
