// Stands in for Coil's coil.disk.DiskLruCache: two value files a key (metadata, data) under a
// directory, indexed in memory. Its editors are app.text.ViewBinder in mode 0.
package app.text;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import streams.StoragePath;

public final class DiskCache {
    public final CacheFileSystem fileSystem;
    public final File directory;
    private final Map<String, CacheEntry> entries = new HashMap<>();

    public DiskCache(CacheFileSystem fileSystem, File directory) {
        this.fileSystem = fileSystem;
        this.directory = directory;
    }

    /** An editor for key, or null while another edit of it is open. */
    public synchronized ViewBinder edit(String key) {
        CacheEntry entry = entries.get(key);
        if (entry == null) {
            entry = new CacheEntry(key, directory, 2);
            entries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        ViewBinder editor = new ViewBinder(this, entry);
        entry.currentEditor = editor;
        return editor;
    }

    /** The clean value files of key, or null when it has no readable entry. */
    public synchronized List<StoragePath> get(String key) {
        CacheEntry entry = entries.get(key);
        return entry != null && entry.readable ? entry.cleanFiles : null;
    }

    public static void completeEdit(DiskCache cache, ViewBinder editor, boolean success) {
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) editor.entry;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException("Check failed.");
            }
            boolean[] written = (boolean[]) editor.holder;
            CacheFileSystem fs = cache.fileSystem;
            if (success) {
                // A value written without its file aborts the edit.
                for (int i = 0; i < 2; i++) {
                    if (written[i] && !fs.exists(entry.dirtyFiles.get(i))) {
                        editor.abort();
                        return;
                    }
                }
                for (int i = 0; i < 2; i++) {
                    StoragePath dirty = entry.dirtyFiles.get(i);
                    if (fs.exists(dirty)) {
                        fs.atomicMove(dirty, entry.cleanFiles.get(i));
                    } else {
                        // Every value of a committed entry exists, if only empty.
                        closing.Closer.closeQuietly(fs.sink(entry.cleanFiles.get(i)));
                    }
                }
            } else {
                for (StoragePath dirty : entry.dirtyFiles) {
                    fs.delete(dirty);
                }
            }
            entry.currentEditor = null;
            if (success || entry.readable) {
                entry.readable = true;
            } else {
                cache.entries.remove(entry.key);
            }
        }
    }
}
