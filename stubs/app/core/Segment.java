// Stands in for Okio's Segment: one 8192-byte block of a Buffer. Bytes pos..limit are readable;
// segments form a ring through next and prev, so head.prev is the tail.
package app.core;

public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
    /** True while this buffer may append to the segment. */
    public boolean owner = true;
    public Segment next;
    public Segment prev;
}
