// Stands in for Okio's ByteString inside the ad SDK's bundled protobuf runtime: an immutable run
// of bytes (a bytes field, a message's unknown fields). ByteBlob and Header were this class under
// other names; their callers point here.
package app.core;

public final class Bytes {
    public static final Bytes EMPTY = new Bytes(new byte[0]);

    public final byte[] data;

    public Bytes(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    /** Appends these bytes to buffer. */
    public void writeTo(Buffer buffer) {
        buffer.write(data, 0, data.length);
    }
}
