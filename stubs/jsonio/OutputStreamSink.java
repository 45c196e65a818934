// Stands in for kotlinx.serialization.json's JsonToJavaStreamWriter: JSON text written to a byte
// stream as UTF-8 through pooled buffers (chars, bytes), which go back to their pools after flush.
package jsonio;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.StandardCharsets;

public final class OutputStreamSink extends Writer {
    public final byte[] bytes = WriterBytePool.pool.takeBytes();
    public final char[] chars = WriterCharPool.pool.takeChars();
    private final CharsetEncoder encoder = StandardCharsets.UTF_8.newEncoder();
    private final OutputStream output;
    private int count;

    public OutputStreamSink(OutputStream output) {
        this.output = output;
    }

    @Override
    public void write(char[] buffer, int offset, int length) throws IOException {
        while (length > 0) {
            int n = Math.min(length, chars.length - count);
            System.arraycopy(buffer, offset, chars, count, n);
            count += n;
            offset += n;
            length -= n;
            if (count == chars.length) drain();
        }
    }

    /** Encodes the buffered chars to the stream; a split surrogate pair waits for its second half. */
    private void drain() throws IOException {
        CharBuffer in = CharBuffer.wrap(chars, 0, count);
        ByteBuffer out = ByteBuffer.wrap(bytes);
        CoderResult result;
        do {
            result = encoder.encode(in, out, false);
            output.write(bytes, 0, out.position());
            out.clear();
        } while (result.isOverflow());
        int left = in.remaining();
        System.arraycopy(chars, in.position(), chars, 0, left);
        count = left;
    }

    @Override
    public void flush() throws IOException {
        drain();
        output.flush();
    }

    @Override
    public void close() throws IOException {
        flush();
    }
}
