// Stands in for OkHttp's okhttp3.internal.io.FileSystem: the file operations of its disk cache,
// here on java.io.File (SYSTEM). Tests may override one to fail.
package files;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import streams.FileOutputSink;

public class FileStore {
    public static final FileStore SYSTEM = new FileStore();

    /** A sink that replaces the file, creating its directory when needed. */
    public FileOutputSink sink(File file) throws FileNotFoundException {
        file.getParentFile().mkdirs();
        return new FileOutputSink(file, false);
    }

    public FileOutputSink appendingSink(File file) throws FileNotFoundException {
        file.getParentFile().mkdirs();
        return new FileOutputSink(file, true);
    }

    public boolean exists(File file) {
        return file.exists();
    }

    public void delete(File file) throws IOException {
        if (!file.delete() && file.exists()) {
            throw new IOException("failed to delete " + file);
        }
    }

    public void rename(File from, File to) throws IOException {
        delete(to);
        if (!from.renameTo(to)) {
            throw new IOException("failed to rename " + from + " to " + to);
        }
    }
}
