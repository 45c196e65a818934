// Stands in for the okio sink that OkHttp's FileSystem.sink(File) opens on a file.
package streams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okio.Buffer;
import okio.Okio;
import okio.Sink;
import okio.Timeout;

public class FileOutputSink implements OutputSink {
    private final Sink out;

    /**
     * A missing parent folder throws here, while OkHttp's FileSystem.SYSTEM creates the folders
     * and retries.
     */
    public FileOutputSink(File file, boolean append) throws FileNotFoundException {
        out = Okio.sink(new FileOutputStream(file, append));
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        out.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public Timeout timeout() {
        return out.timeout();
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
