// Stands in for Okio's Sink: where a RealSink pushes its buffered bytes. Failures surface
// unchecked, as the bundled runtime's callers declare none.
package app.core;

import java.io.IOException;

public interface Sink {
    /** Moves the first byteCount bytes of source to this sink. */
    void write(Buffer source, long byteCount);

    void flush() throws IOException;

    void close() throws IOException;
}
