// Stands in for a Wire-generated protobuf message of the ad SDK's analytics (5Rocks): the user account.
// MessageCodec kind 10 encodes and decodes it.
package app.core;

public final class Account {
    public static final MessageCodec ADAPTER = new MessageCodec(10);

    public final String configHash;
    public final String id;
    public final String transaction;
    public final Bytes unknownFields;

    public Account(String configHash, String id, String transaction, Bytes unknownFields) {
        this.configHash = configHash;
        this.id = id;
        this.transaction = transaction;
        this.unknownFields = unknownFields;
    }

    /** Fields this code does not know, as they arrived; written back after the known ones. */
    public Bytes unknownFields() {
        return unknownFields;
    }
}
