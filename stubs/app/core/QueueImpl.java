// Stands in for the ad SDK's event queue over a QueueFile: the FileQueue's backing while the file
// works. IO failures surface unchecked; FileQueue catches them and resets.
package app.core;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public final class QueueImpl extends BaseQueue implements Flushable, Closeable {
    public final QueueFile file;

    public QueueImpl(QueueFile file) {
        this.file = file;
    }

    @Override
    public boolean offer(Object value) {
        try {
            file.add(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    @Override
    public Object peek() {
        return file.size() == 0 ? null : get(0);
    }

    @Override
    public Object poll() {
        Object head = peek();
        removeAt(1);
        return head;
    }

    @Override
    public int size() {
        return file.size();
    }

    @Override
    public Object get(int index) {
        try {
            return file.get(index);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void removeAt(int count) {
        try {
            file.remove(count);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forces the written records to the device. */
    @Override
    public void flush() throws IOException {
        file.raf.getFD().sync();
    }

    @Override
    public void close() throws IOException {
        file.raf.close();
    }
}
