/*
 * Checks two shared comparator instances, one ordering comparable values naturally and one in
 * reverse. It also checks that reversing either yields the other instance and that comparing null
 * throws NullPointerException.
 */
package sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The natural and reverse order comparators. */
public class ComparatorsTest {

    @Test
    public void sortsNaturallyAndInReverse() {
        // A raw Comparable list lets both comparators sort the boxed integers in place.
        List<Comparable> values = new ArrayList<>(Arrays.asList(3, 1, 2));
        values.sort(NaturalOrderComparator.INSTANCE);
        assertEquals(Arrays.asList(1, 2, 3), values);
        values.sort(ReverseOrderComparator.INSTANCE);
        assertEquals(Arrays.asList(3, 2, 1), values);
        // Reversing hands over the other shared instance, both ways.
        assertSame(ReverseOrderComparator.INSTANCE, NaturalOrderComparator.INSTANCE.reversed());
        assertSame(NaturalOrderComparator.INSTANCE, ReverseOrderComparator.INSTANCE.reversed());
    }

    @Test(expected = NullPointerException.class)
    public void refusesNull() {
        // A null on the left side throws instead of sorting first or last.
        NaturalOrderComparator.INSTANCE.compare(null, 1);
    }
}
