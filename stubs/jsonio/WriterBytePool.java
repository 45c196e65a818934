// Stands in for kotlinx.serialization.json's ByteArrayPool8k (the stream writer's byte buffers).
package jsonio;

public final class WriterBytePool {
    public static final ArrayPool pool = new ArrayPool(8 * 1024);
}
