// Stands in for kotlinx.serialization.json's CharArrayPoolBatchSize (the stream writer's chars).
package jsonio;

public final class WriterCharPool {
    public static final ArrayPool pool = new ArrayPool(16 * 1024);
}
