/*
 * Checks the file-backed event queue: events added to its inner queue and flushed are read back by
 * a new FileQueue on the same file, and removals from the head persist. A file that cannot be read
 * is deleted and replaced by an in-memory ListQueue.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The file-backed analytics event queue. */
public class FileQueueTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * An APP event with only the name and time given; every other field is null, an empty list or
     * empty bytes.
     */
    private static EventMessage event(String name) {
        return new EventMessage(ScopeType.APP, name, 1L, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, Collections.emptyList(), null, null, null, null, Bytes.EMPTY);
    }

    @Test
    public void entriesSurviveAReopenAndRemoveDropsTheHead() throws Exception {
        File file = new File(folder.getRoot(), "events");
        FileQueue queue = new FileQueue(file);
        for (String name : new String[] {"e1", "e2", "e3"}) {
            queue.queue.add(event(name));
        }
        queue.flush();

        // A fresh instance on the same file sees all three flushed events in order.
        FileQueue reopened = new FileQueue(file);
        assertEquals(3, reopened.size());
        assertEquals("e2", reopened.get(1).name);

        // remove(2) drops e1 and e2 from the head, leaving e3, and the change is already on disk.
        reopened.remove(2);
        assertEquals(1, reopened.size());
        assertEquals("e3", reopened.get(0).name);
        assertEquals(1, new FileQueue(file).size());

        reopened.remove(1);
        assertTrue(reopened.isEmpty());
        assertTrue(new FileQueue(file).isEmpty());
    }

    @Test
    public void aCorruptFileFallsBackToMemory() throws Exception {
        File file = new File(folder.getRoot(), "events");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not a queue file".getBytes("UTF-8"));
        }
        FileQueue queue = new FileQueue(file);
        assertTrue(queue.queue instanceof ListQueue);
        // The unreadable file is deleted rather than left for the next open.
        assertFalse(file.exists());
        queue.queue.add(event("kept"));
        queue.queue.add(event("also"));
        // The in-memory fallback also removes from the head: kept goes, also stays.
        queue.remove(1);
        assertEquals("also", queue.get(0).name);
    }
}
