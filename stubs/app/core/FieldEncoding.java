// Stands in for Wire's FieldEncoding of the ad SDK's bundled protobuf runtime, unboxed to an int
// (1 varint, 2 fixed64, 3 length-delimited, 4 fixed32).
package app.core;

public final class FieldEncoding {
    private FieldEncoding() {
    }

    /** The adapter that reads and re-writes a field of unknown tag with this encoding. */
    public static TypeAdapter rawProtoAdapter(int fieldEncoding) {
        switch (fieldEncoding) {
            case 1:
                return new ValueAdapter(6);
            case 2:
                return new ValueAdapter(7);
            case 3:
                return new ValueAdapter(1);
            case 4:
                return new ValueAdapter(4);
            default:
                throw new IllegalArgumentException("Unknown field encoding " + fieldEncoding);
        }
    }
}
