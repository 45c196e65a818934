// Stands in for Kotlin's kotlin.UInt boxed: an unsigned int value, compared by its bits and printed as
// unsigned (Java cannot box the Kotlin value class itself).
package unsigned;

public final class UnsignedInt {
    public final int data;

    public UnsignedInt(int data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnsignedInt && ((UnsignedInt) other).data == data;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(data);
    }

    @Override
    public String toString() {
        return String.valueOf(data & 0xFFFFFFFFL);
    }
}
