/*
 * Covers ArrayIterator over a ViewGroup's children, over primitive arrays and over object arrays.
 * Children can be removed through the iterator, primitives come back as unsigned wrappers and
 * cannot be removed, and a failed read past the end leaves the index where it was.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.View;
import android.widget.FrameLayout;

import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unsigned.UnsignedByte;
import unsigned.UnsignedInt;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ArrayIteratorTest {

    @Test
    public void iteratesViewGroupChildrenAndRemovesTheLastReturned() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View first = new View(group.getContext());
        View second = new View(group.getContext());
        group.addView(first);
        group.addView(second);
        // Iteration starts at child index 0.
        ArrayIterator children = new ArrayIterator(group, 0);
        assertSame(first, children.next());
        // This removes first from the group, yet the next call still returns second, so the
        // iterator accounts for the shifted children.
        children.remove();
        assertSame(second, children.next());
        assertFalse(children.hasNext());
        // Only second remains in the group.
        assertEquals(1, group.getChildCount());
    }

    @Test
    public void primitiveElementsComeBackUnsignedAndReadOnly() {
        ArrayIterator bytes = new ArrayIterator(new byte[] {(byte) 0xFF});
        assertEquals(new UnsignedByte((byte) -1), bytes.next());
        // An int of -1 read as unsigned is 2^32 - 1.
        assertEquals("4294967295", new ArrayIterator(new int[] {-1}).next().toString());
        assertEquals(new UnsignedInt(7), new ArrayIterator(new int[] {7}).next());
        // The single element was already read, so a second next throws.
        assertThrows(NoSuchElementException.class, bytes::next);
        assertThrows(UnsupportedOperationException.class, bytes::remove);
    }

    @Test
    public void failedObjectArrayReadLeavesTheIndex() {
        ArrayIterator objects = new ArrayIterator(new Object[] {"a"});
        assertEquals("a", objects.next());
        assertThrows(NoSuchElementException.class, objects::next);
        // After one successful read the index is 1, and it stays 1 when next past the end throws.
        assertEquals(1, objects.index);
    }
}
