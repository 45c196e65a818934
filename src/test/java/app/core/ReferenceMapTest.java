/*
 * Checks a map that holds its values only weakly. Once the garbage collector clears a value, that
 * value's entry leaves the map. A cleared old reference must not remove a newer entry stored under
 * the same key.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The map whose values are held weakly. */
public class ReferenceMapTest {

    @Test
    public void aCollectedValueDropsItsEntry() throws Exception {
        ReferenceMap map = new ReferenceMap();
        Object kept = new Object();
        map.put("kept", kept);
        map.put("dropped", new Object());
        // System.gc() is only a request, so the loop retries up to 50 times, 20 ms apart (about
        // one second), and stops as soon as the entry is gone.
        for (int i = 0; i < 50 && map.containsKey("dropped"); i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertFalse(map.containsKey("dropped"));
        assertEquals(1, map.size());
        assertSame(kept, map.get("kept"));
        // Replacing returns the old value while it is still alive.
        assertSame(kept, map.put("kept", "new"));
        assertEquals("new", map.get("kept"));
    }

    @Test
    public void aCollectedOldValueKeepsTheKeysNewEntry() throws Exception {
        ReferenceMap map = new ReferenceMap();
        map.put("key", new Object());
        // Reads the backing map directly to keep the first reference object, so the test can wait
        // until that replaced reference is itself enqueued.
        KeyedRef old = (KeyedRef) map.map.get("key");
        Object current = new Object();
        map.put("key", current);
        for (int i = 0; i < 50 && !old.isEnqueued(); i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertTrue(old.isEnqueued());
        assertSame(current, map.get("key"));
    }
}
