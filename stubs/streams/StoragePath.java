// Stands in for okio 3's okio.Path (the served okio 2 has none): a file path of Coil's disk cache.
package streams;

import java.io.File;

public final class StoragePath {
    public final File file;

    public StoragePath(File file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StoragePath && file.equals(((StoragePath) other).file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public String toString() {
        return file.getPath();
    }
}
