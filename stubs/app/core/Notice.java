// Stands in for a Wire-generated protobuf message of the ad SDK's analytics (5Rocks): a named notice of one scope.
// MessageCodec kind 1 encodes and decodes it.
package app.core;

public final class Notice {
    public static final MessageCodec ADAPTER = new MessageCodec(1);

    public final ScopeType type;
    public final String name;
    public final String path;
    public final Bytes unknownFields;

    public Notice(ScopeType type, String name, String path, Bytes unknownFields) {
        this.type = type;
        this.name = name;
        this.path = path;
        this.unknownFields = unknownFields;
    }

    /** Fields this code does not know, as they arrived; written back after the known ones. */
    public Bytes unknownFields() {
        return unknownFields;
    }
}
