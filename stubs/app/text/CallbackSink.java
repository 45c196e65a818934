// Stands in for OkHttp's okhttp3.internal.cache.FaultHidingSink: a sink that swallows the first
// IOException, hands it to the callback once, and drops every later write. kind is the merged
// class's role (1: fault-hiding sink).
package app.text;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import okio.Buffer;
import okio.Timeout;
import streams.OutputSink;

public final class CallbackSink implements OutputSink {
    public final int kind;
    private final OutputSink delegate;
    private final Function1 onException;
    private boolean hasErrors;

    public CallbackSink(OutputSink delegate, Function1 onException, int kind) {
        this.delegate = delegate;
        this.onException = onException;
        this.kind = kind;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (hasErrors) {
            source.skip(byteCount);
            return;
        }
        try {
            delegate.write(source, byteCount);
        } catch (IOException e) {
            fail(e);
        }
    }

    @Override
    public void flush() {
        if (hasErrors) {
            return;
        }
        try {
            delegate.flush();
        } catch (IOException e) {
            fail(e);
        }
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() {
        try {
            delegate.close();
        } catch (IOException e) {
            fail(e);
        }
    }

    private void fail(IOException e) {
        if (hasErrors) {
            return;
        }
        hasErrors = true;
        onException.invoke(e);
    }
}
