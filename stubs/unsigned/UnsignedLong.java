// Stands in for Kotlin's kotlin.ULong boxed: an unsigned long value, compared by its bits and printed as
// unsigned (Java cannot box the Kotlin value class itself).
package unsigned;

public final class UnsignedLong {
    public final long data;

    public UnsignedLong(long data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnsignedLong && ((UnsignedLong) other).data == data;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(data);
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(data);
    }
}
