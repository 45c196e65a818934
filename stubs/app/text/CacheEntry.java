// Stands in for Coil's DiskLruCache.Entry: one key's value files, clean and dirty ("<key>.<i>.tmp").
package app.text;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import streams.StoragePath;

/**
 * This stub keeps no value lengths or zombie state, unlike Coil's entry, which tracks both.
 */
public final class CacheEntry {
    public final String key;
    public final List<StoragePath> cleanFiles = new ArrayList<>();
    public final List<StoragePath> dirtyFiles = new ArrayList<>();
    public boolean readable;
    public Object currentEditor;

    public CacheEntry(String key, File directory, int valueCount) {
        this.key = key;
        for (int i = 0; i < valueCount; i++) {
            cleanFiles.add(new StoragePath(new File(directory, key + "." + i)));
            dirtyFiles.add(new StoragePath(new File(directory, key + "." + i + ".tmp")));
        }
    }
}
