// Stands in for kotlinx.serialization.json's JavaStreamSerialReader: the JSON text of a byte
// stream, decoded as UTF-8 through a pooled byte buffer (decoder.byteBuffer goes back to
// ReaderBufferPool when reading ends).
package jsonio;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public final class InputStreamSource extends Reader {
    public final Decoder decoder;

    public InputStreamSource(InputStream stream) {
        decoder = new Decoder(stream);
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        return decoder.read(buffer, offset, length);
    }

    @Override
    public void close() {
    }

    /** kotlinx's CharsetReader. */
    public static final class Decoder {
        public final ByteBuffer byteBuffer = ByteBuffer.wrap(ReaderBufferPool.pool.takeBytes());
        private final CharsetDecoder charset = StandardCharsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
        private final InputStream stream;
        private boolean ended;

        Decoder(InputStream stream) {
            this.stream = stream;
            byteBuffer.limit(0);
        }

        int read(char[] buffer, int offset, int length) throws IOException {
            CharBuffer out = CharBuffer.wrap(buffer, offset, length);
            // Decode what is buffered; refill from the stream until some text comes or it ends.
            while (true) {
                charset.decode(byteBuffer, out, ended);
                if (out.position() > offset || ended || length == 0) break;
                byteBuffer.compact();
                int read = stream.read(byteBuffer.array(), byteBuffer.position(), byteBuffer.remaining());
                if (read < 0) ended = true;
                else byteBuffer.position(byteBuffer.position() + read);
                byteBuffer.flip();
            }
            if (ended) charset.flush(out);
            int count = out.position() - offset;
            return count == 0 && ended ? -1 : count;
        }
    }
}
