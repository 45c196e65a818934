// Stands in for OkHttp's DiskLruCache.Entry: one key's value files, clean (readable) and dirty
// (being written as "<key>.<i>.tmp").
package httpcache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class JournalEntry {
    public final String key;
    public final List<File> cleanFiles = new ArrayList<>();
    public final List<File> dirtyFiles = new ArrayList<>();
    public boolean readable;
    /** Detached from its editor on a file system that cannot delete open files. */
    public boolean zombie;
    public Object currentEditor;

    public JournalEntry(String key, File directory, int valueCount) {
        this.key = key;
        for (int i = 0; i < valueCount; i++) {
            cleanFiles.add(new File(directory, key + "." + i));
            dirtyFiles.add(new File(directory, key + "." + i + ".tmp"));
        }
    }
}
