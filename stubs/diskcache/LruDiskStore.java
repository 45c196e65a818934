// Stands in for Glide's com.bumptech.glide.disklrucache.DiskLruCache: value files under a
// directory, indexed in memory. Its editors are app.text.ViewBinder in mode 2.
package diskcache;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.text.ViewBinder;

public final class LruDiskStore {
    public final File directory;
    public final int valueCount;
    private final Map<String, StoreEntry> entries = new HashMap<>();

    public LruDiskStore(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /** An editor for key, or null while another edit of it is open. */
    public synchronized ViewBinder edit(String key) {
        StoreEntry entry = entries.get(key);
        if (entry == null) {
            entry = new StoreEntry(key, directory, valueCount);
            entries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        ViewBinder editor = new ViewBinder(this, entry, 0);
        entry.currentEditor = editor;
        return editor;
    }

    /** The clean value files of key, or null when it has no readable entry. */
    public synchronized File[] get(String key) {
        StoreEntry entry = entries.get(key);
        return entry != null && entry.readable ? entry.cleanFiles : null;
    }

    public static void completeEdit(LruDiskStore store, ViewBinder editor, boolean success) {
        synchronized (store) {
            StoreEntry entry = (StoreEntry) editor.entry;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            // A new entry must have every value, else the edit is aborted.
            if (success && !entry.readable) {
                for (int i = 0; i < store.valueCount; i++) {
                    if (!((boolean[]) editor.holder)[i]) {
                        editor.abort();
                        throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                    }
                    if (!entry.dirtyFiles[i].exists()) {
                        editor.abort();
                        return;
                    }
                }
            }
            for (int i = 0; i < store.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (success) {
                    if (dirty.exists()) {
                        entry.cleanFiles[i].delete();
                        dirty.renameTo(entry.cleanFiles[i]);
                    }
                } else {
                    dirty.delete();
                }
            }
            entry.currentEditor = null;
            if (entry.readable || success) {
                entry.readable = true;
            } else {
                store.entries.remove(entry.key);
            }
        }
    }
}
