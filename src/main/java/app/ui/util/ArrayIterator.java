/*
 * Iterates one of several sources under a single type, with the source chosen by kind: a
 * ViewGroup's children, a primitive array whose values come back in unsigned wrappers, an indexed
 * list, or an Object array. hasNext compares index with the current size of that source, and next
 * reads at index and then advances it. remove works only for view groups, where it deletes the
 * child last returned. The array constructors fix the kind themselves and pass the array to
 * Preconditions.checkNotNull, while the general constructor accepts any source and kind pairing as
 * given.
 */
package app.ui.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

import util.Preconditions;
import kotlin.collections.AbstractList;
import kotlin.jvm.internal.markers.KMappedMarker;
import unsigned.UnsignedByte;
import unsigned.UnsignedInt;
import unsigned.UnsignedLong;
import unsigned.UnsignedShort;

public class ArrayIterator implements Iterator, KMappedMarker {
    // Selects the kind of source being iterated: 0 view group, 1 bytes, 2 ints, 3 longs, 4 shorts, 5 indexed list, else objects
    public final int kind;
    /**
     * Position of the next element to return. It starts at 0, next moves it forward, and remove on
     * a view group moves it back by one.
     */
    public int index;
    public final Object source;

    /**
     * No check is made here, so the source must match the cast used for the kind (for example kind
     * 2 needs an int[]), or the first hasNext or next throws ClassCastException.
     */
    public ArrayIterator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        // True exactly when index is below the current count. For a view group, getChildCount is
        // read on every call, so children added or removed during iteration change the answer. For
        // an int[] of length 3, indexes 0, 1 and 2 give true and 3 gives false.
        boolean result = false;
        Object data;
        switch(this.kind) {
            case 0:
                data = this.source;
                if (this.index < ((ViewGroup) data).getChildCount()) {
                    result = true;
                }

                return result;
            case 1:
                data = this.source;
                if (this.index < ((byte[]) data).length) {
                    result = true;
                }

                return result;
            case 2:
                data = this.source;
                if (this.index < ((int[]) data).length) {
                    result = true;
                }

                return result;
            case 3:
                data = this.source;
                if (this.index < ((long[]) data).length) {
                    result = true;
                }

                return result;
            case 4:
                data = this.source;
                if (this.index < ((short[]) data).length) {
                    result = true;
                }

                return result;
            case 5:
                data = this.source;
                if (this.index < ((AbstractList) data).getSize()) {
                    result = true;
                }

                return result;
            default:
                data = this.source;
                if (this.index < ((Object[]) data).length) {
                    result = true;
                }

                return result;
        }
    }

    @Override
    public final Object next() {
        int position;
        Object data;
        switch(this.kind) {
            case 0:
                data = this.source;
                // The index moves forward before the child is read, so remove can step back one
                // place to reach this same child.
                position = this.index++;
                View child = ((ViewGroup) data).getChildAt(position);
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }

                return child;
            case 1:
                // The primitive cases check bounds before advancing, so a failed call leaves index
                // unchanged and puts its value in the exception message.
                position = this.index;
                data = this.source;
                if (position >= ((byte[]) data).length) {
                    throw new NoSuchElementException(String.valueOf(this.index));
                }

                this.index = position + 1;
                byte byteValue = ((byte[]) data)[position];
                // The raw byte is handed to the wrapper as stored; the array itself is not
                // changed.
                return new UnsignedByte(byteValue);
            case 2:
                position = this.index;
                data = this.source;
                if (position >= ((int[]) data).length) {
                    throw new NoSuchElementException(String.valueOf(this.index));
                }

                this.index = position + 1;
                int intValue = ((int[]) data)[position];
                return new UnsignedInt(intValue);
            case 3:
                position = this.index;
                data = this.source;
                if (position >= ((long[]) data).length) {
                    throw new NoSuchElementException(String.valueOf(this.index));
                }

                this.index = position + 1;
                long longValue = ((long[]) data)[position];
                return new UnsignedLong(longValue);
            case 4:
                position = this.index;
                data = this.source;
                if (position >= ((short[]) data).length) {
                    throw new NoSuchElementException(String.valueOf(this.index));
                }

                this.index = position + 1;
                short shortValue = ((short[]) data)[position];
                return new UnsignedShort(shortValue);
            case 5:
                // The list case reuses hasNext as its bounds check, so an exhausted list throws
                // with no message.
                if (this.hasNext()) {
                    data = this.source;
                    position = this.index++;
                    return ((AbstractList) data).get(position);
                }

                throw new NoSuchElementException();
            default:
                // This branch relies on the array's own bounds check. The catch undoes the
                // increment so index stays at the length, and the JVM's message is carried over.
                try {
                    data = this.source;
                    position = this.index++;
                    data = ((Object[]) data)[position];
                } catch (ArrayIndexOutOfBoundsException e) {
                    --this.index;
                    throw new NoSuchElementException(e.getMessage());
                }

                return data;
        }
    }

    @Override
    public final void remove() {
        switch(this.kind) {
            case 0:
                ((ViewGroup) this.source).removeViewAt(--this.index);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Every array and list kind is read-only, so removal is refused.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ArrayIterator(byte[] array) {
        this.kind = 1;
        Preconditions.checkNotNull(array, "array");
        this.source = array;
    }

    public ArrayIterator(int[] array) {
        this.kind = 2;
        Preconditions.checkNotNull(array, "array");
        this.source = array;
    }

    public ArrayIterator(long[] array) {
        this.kind = 3;
        Preconditions.checkNotNull(array, "array");
        this.source = array;
    }

    public ArrayIterator(Object[] array) {
        // No case handles kind 6, so it goes to the default branches, which treat the source as
        // Object[].
        this.kind = 6;
        Preconditions.checkNotNull(array, "array");
        this.source = array;
    }

    public ArrayIterator(short[] array) {
        this.kind = 4;
        Preconditions.checkNotNull(array, "array");
        this.source = array;
    }
}
