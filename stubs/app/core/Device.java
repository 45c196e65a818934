// Stands in for a Wire-generated protobuf message of the ad SDK's analytics (5Rocks): the device and install details.
// MessageCodec kind 9 encodes and decodes it.
package app.core;

public final class Device {
    public static final MessageCodec ADAPTER = new MessageCodec(9);

    public final String id;
    public final String name;
    public final String value;
    public final String scope;
    public final String category;
    public final String channel;
    public final Integer type;
    public final Integer userType;
    public final Integer deviceType;
    public final String previousId;
    public final String brand;
    public final String model;
    public final String vendor;
    public final String manufacturer;
    public final String countryCode;
    public final String rooted;
    public final String installer;
    public final String firstTime;
    public final Bytes unknownFields;

    public Device(String id, String name, String value, String scope, String category, String channel, Integer type, Integer userType, Integer deviceType, String previousId, String brand, String model, String vendor, String manufacturer, String countryCode, String rooted, String installer, String firstTime, Bytes unknownFields) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.scope = scope;
        this.category = category;
        this.channel = channel;
        this.type = type;
        this.userType = userType;
        this.deviceType = deviceType;
        this.previousId = previousId;
        this.brand = brand;
        this.model = model;
        this.vendor = vendor;
        this.manufacturer = manufacturer;
        this.countryCode = countryCode;
        this.rooted = rooted;
        this.installer = installer;
        this.firstTime = firstTime;
        this.unknownFields = unknownFields;
    }

    /** Fields this code does not know, as they arrived; written back after the known ones. */
    public Bytes unknownFields() {
        return unknownFields;
    }
}
