// Stands in for a Wire-generated protobuf message of the ad SDK's analytics (5Rocks): a receipt of a delivered message.
// MessageCodec kind 6 encodes and decodes it.
package app.core;

public final class Receipt {
    public static final MessageCodec ADAPTER = new MessageCodec(6);

    public final String id;
    public final Long received;
    public final Long ttl;
    public final Bytes unknownFields;

    public Receipt(String id, Long received, Long ttl, Bytes unknownFields) {
        this.id = id;
        this.received = received;
        this.ttl = ttl;
        this.unknownFields = unknownFields;
    }

    /** Fields this code does not know, as they arrived; written back after the known ones. */
    public Bytes unknownFields() {
        return unknownFields;
    }
}
