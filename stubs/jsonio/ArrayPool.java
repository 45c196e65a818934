// Stands in for kotlinx.serialization.json's ByteArrayPool / CharArrayPool: buffers of one size
// handed out and taken back, so repeated reads and writes reuse them (a few are kept).
package jsonio;

import java.util.ArrayDeque;

public final class ArrayPool {
    private static final int KEPT = 4;
    private final int size;
    private final ArrayDeque<byte[]> bytes = new ArrayDeque<>();
    private final ArrayDeque<char[]> chars = new ArrayDeque<>();

    public ArrayPool(int size) {
        this.size = size;
    }

    public synchronized byte[] takeBytes() {
        byte[] array = bytes.poll();
        return array != null ? array : new byte[size];
    }

    public synchronized void releaseBytes(byte[] array) {
        if (array.length == size && bytes.size() < KEPT) bytes.push(array);
    }

    public synchronized char[] takeChars() {
        char[] array = chars.poll();
        return array != null ? array : new char[size];
    }

    public synchronized void releaseChars(char[] array) {
        if (array.length == size && chars.size() < KEPT) chars.push(array);
    }
}
