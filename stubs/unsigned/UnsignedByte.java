// Stands in for Kotlin's kotlin.UByte boxed: an unsigned byte value, compared by its bits and printed as
// unsigned (Java cannot box the Kotlin value class itself).
package unsigned;

public final class UnsignedByte {
    public final byte data;

    public UnsignedByte(byte data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnsignedByte && ((UnsignedByte) other).data == data;
    }

    @Override
    public int hashCode() {
        return Byte.hashCode(data);
    }

    @Override
    public String toString() {
        return String.valueOf(data & 0xFF);
    }
}
