// Stands in for Kotlin's kotlin.UShort boxed: an unsigned short value, compared by its bits and printed as
// unsigned (Java cannot box the Kotlin value class itself).
package unsigned;

public final class UnsignedShort {
    public final short data;

    public UnsignedShort(short data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnsignedShort && ((UnsignedShort) other).data == data;
    }

    @Override
    public int hashCode() {
        return Short.hashCode(data);
    }

    @Override
    public String toString() {
        return String.valueOf(data & 0xFFFF);
    }
}
