// Stands in for OkHttp's okhttp3.internal.cache.DiskLruCache (also named cache.DiskCache and
// cache.CacheJournal in the bundled code): value files under a directory, kept across runs by an
// append-only journal of DIRTY / CLEAN / REMOVE / READ lines. Its editors are app.text.ViewBinder
// in mode 6.
package httpcache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.text.CallbackSink;
import app.text.ViewBinder;
import datastore.ActionLambda;
import files.FileStore;
import okio.BufferedSink;
import okio.Okio;

public final class JournalCache {
    public final FileStore fileSystem;
    public final File directory;
    public final int valueCount;
    /** False where open files cannot be deleted: a detached entry then turns zombie. */
    public boolean civilizedFileSystem = true;
    /** Set once a journal write has failed; no edit starts after that. */
    public boolean hasErrors;
    private final LinkedHashMap<String, JournalEntry> entries = new LinkedHashMap<>(0, 0.75f, true);
    private final BufferedSink journal;

    public JournalCache(FileStore fileSystem, File directory, int valueCount) throws IOException {
        this.fileSystem = fileSystem;
        this.directory = directory;
        this.valueCount = valueCount;
        File journalFile = new File(directory, "journal");
        if (fileSystem.exists(journalFile)) {
            replay(journalFile);
        }
        // A failed journal write sets hasErrors (ActionLambda kind 4).
        journal = Okio.buffer(new CallbackSink(fileSystem.appendingSink(journalFile), new ActionLambda(this, 4), 1));
    }

    /** Rebuilds the entries from the journal; an edit that never finished is dropped. */
    private void replay(File journalFile) throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(journalFile))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int space = line.indexOf(' ');
                if (space < 0) {
                    continue;
                }
                String op = line.substring(0, space);
                String key = line.substring(space + 1);
                if (op.equals("REMOVE")) {
                    entries.remove(key);
                    continue;
                }
                JournalEntry entry = entryFor(key);
                if (op.equals("CLEAN")) {
                    entry.readable = true;
                    entry.currentEditor = null;
                } else if (op.equals("DIRTY")) {
                    entry.currentEditor = op;
                }
            }
        }
        for (JournalEntry entry : new ArrayList<>(entries.values())) {
            if (entry.currentEditor != null) {
                for (int i = 0; i < valueCount; i++) {
                    fileSystem.delete(entry.cleanFiles.get(i));
                    fileSystem.delete(entry.dirtyFiles.get(i));
                }
                entries.remove(entry.key);
            }
        }
    }

    private JournalEntry entryFor(String key) {
        JournalEntry entry = entries.get(key);
        if (entry == null) {
            entry = new JournalEntry(key, directory, valueCount);
            entries.put(key, entry);
        }
        return entry;
    }

    private void journalLine(String op, String key) {
        try {
            journal.writeUtf8(op).writeByte(' ').writeUtf8(key).writeByte('\n').flush();
        } catch (IOException e) {
            hasErrors = true;
        }
    }

    /** An editor for key, or null while another edit is open or the journal cannot be written. */
    public synchronized ViewBinder edit(String key) {
        JournalEntry entry = entries.get(key);
        if (entry != null && entry.currentEditor != null) {
            return null;
        }
        // The journal is flushed before any file is created, so no file can leak.
        journalLine("DIRTY", key);
        if (hasErrors) {
            return null;
        }
        entry = entryFor(key);
        ViewBinder editor = new ViewBinder(this, entry);
        entry.currentEditor = editor;
        return editor;
    }

    /** The clean value files of key, or null when it has no readable entry. */
    public synchronized List<File> get(String key) {
        JournalEntry entry = entries.get(key);
        if (entry == null || !entry.readable || entry.zombie) {
            return null;
        }
        journalLine("READ", key);
        return entry.cleanFiles;
    }

    public synchronized void completeEdit(ViewBinder editor, boolean success) {
        JournalEntry entry = (JournalEntry) editor.entry;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException("Check failed.");
        }
        try {
            // A new entry must have written every value; a missing file aborts the edit.
            if (success && !entry.readable) {
                for (int i = 0; i < valueCount; i++) {
                    if (!((boolean[]) editor.holder)[i]) {
                        editor.abort();
                        throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                    }
                    if (!fileSystem.exists(entry.dirtyFiles.get(i))) {
                        editor.abort();
                        return;
                    }
                }
            }
            for (int i = 0; i < valueCount; i++) {
                File dirty = entry.dirtyFiles.get(i);
                if (success && !entry.zombie) {
                    if (fileSystem.exists(dirty)) {
                        fileSystem.rename(dirty, entry.cleanFiles.get(i));
                    }
                } else {
                    fileSystem.delete(dirty);
                }
            }
            entry.currentEditor = null;
            if (entry.zombie) {
                for (int i = 0; i < valueCount; i++) {
                    fileSystem.delete(entry.cleanFiles.get(i));
                }
                entries.remove(entry.key);
                journalLine("REMOVE", entry.key);
            } else if (entry.readable || success) {
                entry.readable = true;
                journalLine("CLEAN", entry.key);
            } else {
                entries.remove(entry.key);
                journalLine("REMOVE", entry.key);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
