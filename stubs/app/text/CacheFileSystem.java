// Stands in for Coil's DiskLruCache file system (an okio ForwardingFileSystem): the file
// operations of Coil's disk cache on StoragePath.
package app.text;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;

import okio.Okio;
import okio.Sink;
import streams.StoragePath;

public class CacheFileSystem {
    public boolean exists(StoragePath path) {
        return path.file.exists();
    }

    /** A sink replacing the file, creating its directory when needed. */
    public Sink sink(StoragePath path) {
        File parent = path.file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            return Okio.sink(new FileOutputStream(path.file));
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void delete(StoragePath path) {
        path.file.delete();
    }

    /** Replaces target with source. */
    public boolean atomicMove(StoragePath source, StoragePath target) {
        target.file.delete();
        return source.file.renameTo(target.file);
    }
}
