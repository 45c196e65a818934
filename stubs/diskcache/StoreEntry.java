// Stands in for Glide's disklrucache DiskLruCache.Entry: one key's value files, clean and dirty.
package diskcache;

import java.io.File;

public final class StoreEntry {
    public final String key;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public Object currentEditor;

    public StoreEntry(String key, File directory, int valueCount) {
        this.key = key;
        cleanFiles = new File[valueCount];
        dirtyFiles = new File[valueCount];
        for (int i = 0; i < valueCount; i++) {
            cleanFiles[i] = new File(directory, key + "." + i);
            dirtyFiles[i] = new File(directory, key + "." + i + ".tmp");
        }
    }
}
