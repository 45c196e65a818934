// Stands in for a Wire-generated protobuf message of the ad SDK's analytics (5Rocks): the user's location and status.
// MessageCodec kind 11 encodes and decodes it.
package app.core;

public final class Location {
    public static final MessageCodec ADAPTER = new MessageCodec(11);

    public final String postalCode;
    public final Integer userStatus;
    public final String productId;
    public final String fbSignature;
    public final Bytes unknownFields;

    public Location(String postalCode, Integer userStatus, String productId, String fbSignature, Bytes unknownFields) {
        this.postalCode = postalCode;
        this.userStatus = userStatus;
        this.productId = productId;
        this.fbSignature = fbSignature;
        this.unknownFields = unknownFields;
    }

    /** Fields this code does not know, as they arrived; written back after the known ones. */
    public Bytes unknownFields() {
        return unknownFields;
    }
}
