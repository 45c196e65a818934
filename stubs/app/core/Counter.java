// Stands in for a Wire-generated protobuf message of the ad SDK's analytics (5Rocks): a named counter value.
// MessageCodec kind 4 encodes and decodes it.
package app.core;

public final class Counter {
    public static final MessageCodec ADAPTER = new MessageCodec(4);

    public final String name;
    public final Long value;
    public final Bytes unknownFields;

    public Counter(String name, Long value, Bytes unknownFields) {
        this.name = name;
        this.value = value;
        this.unknownFields = unknownFields;
    }

    /** Fields this code does not know, as they arrived; written back after the known ones. */
    public Bytes unknownFields() {
        return unknownFields;
    }
}
