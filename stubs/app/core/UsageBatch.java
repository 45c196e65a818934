// Stands in for a Wire-generated protobuf message of the ad SDK's analytics (5Rocks): the receipts a batch confirms.
// MessageCodec kind 8 encodes and decodes it.
package app.core;

import java.util.List;

public final class UsageBatch {
    public static final MessageCodec ADAPTER = new MessageCodec(8);

    public final List confirmations;
    public final Bytes unknownFields;

    public UsageBatch(List confirmations, Bytes unknownFields) {
        this.confirmations = confirmations;
        this.unknownFields = unknownFields;
    }

    /** Fields this code does not know, as they arrived; written back after the known ones. */
    public Bytes unknownFields() {
        return unknownFields;
    }
}
