// Stands in for a Wire-generated protobuf message of the ad SDK's analytics (5Rocks): device, location and campaign together.
// MessageCodec kind 12 encodes and decodes it.
package app.core;

public final class Bundle {
    public static final MessageCodec ADAPTER = new MessageCodec(12);

    public final Device device;
    public final Location location;
    public final Campaign campaign;
    public final Bytes unknownFields;

    public Bundle(Device device, Location location, Campaign campaign, Bytes unknownFields) {
        this.device = device;
        this.location = location;
        this.campaign = campaign;
        this.unknownFields = unknownFields;
    }

    /** Fields this code does not know, as they arrived; written back after the known ones. */
    public Bytes unknownFields() {
        return unknownFields;
    }
}
