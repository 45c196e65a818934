// Stands in for kotlinx.serialization.json's ByteArrayPool (the stream reader's byte buffers).
package jsonio;

public final class ReaderBufferPool {
    public static final ArrayPool pool = new ArrayPool(16 * 1024);
}
