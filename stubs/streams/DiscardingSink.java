// Stands in for okio's blackholeSink(): a sink that drops everything written to it.
package streams;

import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

public final class DiscardingSink implements OutputSink {
    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        source.skip(byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
