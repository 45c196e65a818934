// Stands in for Okio's BufferedSource as the protobuf decoder reads strings from it; Buffer is the
// one source there is.
package app.core;

public interface Encoding {
    /** Reads byteCount bytes and decodes them as UTF-8. */
    String decodeString(long byteCount);
}
