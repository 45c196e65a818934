// Stands in for a Wire-generated protobuf message of the ad SDK's analytics (5Rocks): a list of usage event names.
// MessageCodec kind 3 encodes and decodes it.
package app.core;

import java.util.List;

public final class Usage {
    public static final MessageCodec ADAPTER = new MessageCodec(3);

    public final List events;
    public final Bytes unknownFields;

    public Usage(List events, Bytes unknownFields) {
        this.events = events;
        this.unknownFields = unknownFields;
    }

    /** Fields this code does not know, as they arrived; written back after the known ones. */
    public Bytes unknownFields() {
        return unknownFields;
    }
}
