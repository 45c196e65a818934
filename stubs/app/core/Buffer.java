// Stands in for Okio's Buffer inside the ad SDK's bundled protobuf runtime: a queue of bytes held
// in 8192-byte segments. Writes append at the tail and reads take from the head. The protobuf
// writer fills it, the reader drains it, and it is a Sink of its own. Buffer2 was this class under
// another name. Fixed-width numbers go little-endian, the protobuf byte order. Reading past the
// end throws EOFException (unchecked, as the runtime's callers declare none).
package app.core;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;

public final class Buffer implements ChainWriter, Encoding, Sink, Cloneable {
    public Segment head;
    public long size;

    /** Appends count bytes of source from offset. */
    public void write(byte[] source, int offset, int count) {
        while (count > 0) {
            Segment tail = writableSegment();
            int n = Math.min(count, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, n);
            tail.limit += n;
            offset += n;
            count -= n;
            size += n;
        }
    }

    /** The tail segment if it has room, else a new one linked in after it. */
    private Segment writableSegment() {
        Segment segment = new Segment();
        if (head == null) {
            head = segment.next = segment.prev = segment;
            return segment;
        }
        Segment tail = head.prev;
        if (tail.limit < Segment.SIZE && tail.owner) {
            return tail;
        }
        segment.prev = tail;
        segment.next = head;
        tail.next = segment;
        head.prev = segment;
        return segment;
    }

    @Override
    public ChainWriter writeByte(int b) {
        Segment tail = writableSegment();
        tail.data[tail.limit++] = (byte) b;
        size++;
        return this;
    }

    @Override
    public ChainWriter writeInt(int i) {
        for (int shift = 0; shift < 32; shift += 8) {
            writeByte(i >>> shift);
        }
        return this;
    }

    @Override
    public ChainWriter writeLong(long x) {
        for (int shift = 0; shift < 64; shift += 8) {
            writeByte((int) (x >>> shift));
        }
        return this;
    }

    @Override
    public ChainWriter writeString(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        write(bytes, 0, bytes.length);
        return this;
    }

    @Override
    public ChainWriter writeHeader(Bytes bytes) {
        bytes.writeTo(this);
        return this;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        byte[] bytes = source.readByteArray(byteCount);
        write(bytes, 0, bytes.length);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    public boolean exhausted() {
        return size == 0;
    }

    public byte readByte() {
        return readByteArray(1)[0];
    }

    public int readIntLe() {
        return (int) readLittleEndian(4);
    }

    public long readLongLe() {
        return readLittleEndian(8);
    }

    private long readLittleEndian(int count) {
        byte[] bytes = readByteArray(count);
        long value = 0;
        for (int i = count - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    /** Reads and removes every byte held. */
    public byte[] readByteArray() {
        return readByteArray(size);
    }

    public byte[] readByteArray(long byteCount) {
        if (byteCount > size) {
            throw sneaky(new EOFException("needed " + byteCount + " bytes, " + size + " left"));
        }
        byte[] out = new byte[(int) byteCount];
        int offset = 0;
        while (offset < out.length) {
            Segment segment = head;
            int n = Math.min(out.length - offset, segment.limit - segment.pos);
            System.arraycopy(segment.data, segment.pos, out, offset, n);
            segment.pos += n;
            offset += n;
            size -= n;
            // A drained segment leaves the ring.
            if (segment.pos == segment.limit) {
                if (segment.next == segment) {
                    head = null;
                } else {
                    head = segment.next;
                    segment.prev.next = segment.next;
                    segment.next.prev = segment.prev;
                }
            }
        }
        return out;
    }

    @Override
    public String decodeString(long byteCount) {
        return new String(readByteArray(byteCount), StandardCharsets.UTF_8);
    }

    public Bytes readBytes(long byteCount) {
        return new Bytes(readByteArray(byteCount));
    }

    /** A copy holding the same bytes; reading either leaves the other as it is. */
    @Override
    public Buffer clone() {
        Buffer copy = new Buffer();
        Segment segment = head;
        while (segment != null) {
            copy.write(segment.data, segment.pos, segment.limit - segment.pos);
            segment = segment.next == head ? null : segment.next;
        }
        return copy;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
