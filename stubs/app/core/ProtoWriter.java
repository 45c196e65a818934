// Stands in for Wire's ProtoWriter of the ad SDK's bundled protobuf runtime: writes varints and
// field keys to its sink; the message adapters write their bytes through it.
package app.core;

public final class ProtoWriter {
    public final ChainWriter sink;

    public ProtoWriter(ChainWriter sink) {
        this.sink = sink;
    }

    /** Bytes that value takes as an unsigned 32-bit varint. */
    public static int varint32Size(int value) {
        int size = 1;
        while ((value & ~0x7f) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /** Bytes that value takes as a 64-bit varint; negatives take 10. */
    public static int varint64Size(long value) {
        int size = 1;
        while ((value & ~0x7fL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /** Writes value as an unsigned 32-bit varint, low groups first. */
    public void writeVarint32(int value) {
        writeVarint64(value & 0xffffffffL);
    }

    public void writeVarint64(long value) {
        while ((value & ~0x7fL) != 0) {
            sink.writeByte((int) (value & 0x7f) | 0x80);
            value >>>= 7;
        }
        sink.writeByte((int) value);
    }

    /**
     * Writes a field key: the tag and the wire type of fieldEncoding (1 varint, 2 fixed64, 3
     * length-delimited, 4 fixed32).
     */
    public void writeTag(int tag, int fieldEncoding) {
        int wireType = fieldEncoding == 1 ? 0 : fieldEncoding == 2 ? 1 : fieldEncoding == 3 ? 2 : 5;
        writeVarint32((tag << 3) | wireType);
    }
}
