// Stands in for the ad SDK's file-backed FIFO of records (a Tape-style queue file). The file holds
// a header (magic, count, offset of the first live record) and then records of [length][bytes],
// appended at the end. Removing from the head moves the offset; an emptied queue truncates the
// file. Opening a file that is not such a queue throws, so FileQueue falls back to memory.
package app.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public final class QueueFile {
    private static final int MAGIC = 0x51554531;
    private static final int HEADER = 16;

    public final RandomAccessFile raf;
    public final EventConverter converter;
    /** File offset of each live record, head first. */
    public final ArrayList<Long> offsets = new ArrayList<>();

    public QueueFile(File file, EventConverter converter) throws IOException {
        this.converter = converter;
        this.raf = new RandomAccessFile(file, "rw");
        try {
            if (raf.length() == 0) {
                writeHeader(0, HEADER);
                return;
            }
            if (raf.length() < HEADER || raf.readInt() != MAGIC) {
                throw new IOException("Not a queue file: " + file);
            }
            int count = raf.readInt();
            long offset = raf.readLong();
            for (int i = 0; i < count; i++) {
                if (offset + 4 > raf.length()) {
                    throw new IOException("Queue file truncated: " + file);
                }
                offsets.add(offset);
                raf.seek(offset);
                int length = raf.readInt();
                if (length < 0) {
                    throw new IOException("Queue file corrupt: " + file);
                }
                offset += 4 + length;
            }
            if (offset > raf.length()) {
                throw new IOException("Queue file truncated: " + file);
            }
        } catch (IOException e) {
            raf.close();
            throw e;
        }
    }

    public int size() {
        return offsets.size();
    }

    /** Appends value's bytes as the last record. */
    public void add(Object value) throws IOException {
        byte[] bytes = converter.toBytes(value);
        long offset = raf.length();
        raf.seek(offset);
        raf.writeInt(bytes.length);
        raf.write(bytes);
        offsets.add(offset);
        writeHeader(offsets.size(), offsets.get(0));
    }

    /** The record index places from the head, decoded. */
    public Object get(int index) throws IOException {
        raf.seek(offsets.get(index));
        byte[] bytes = new byte[raf.readInt()];
        raf.readFully(bytes);
        return converter.fromBytes(bytes);
    }

    /** Drops the first n records. */
    public void remove(int n) throws IOException {
        offsets.subList(0, Math.min(n, offsets.size())).clear();
        if (offsets.isEmpty()) {
            writeHeader(0, HEADER);
            raf.setLength(HEADER);
        } else {
            writeHeader(offsets.size(), offsets.get(0));
        }
    }

    private void writeHeader(int count, long first) throws IOException {
        raf.seek(0);
        raf.writeInt(MAGIC);
        raf.writeInt(count);
        raf.writeLong(first);
    }
}
