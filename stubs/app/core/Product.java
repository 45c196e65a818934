// Stands in for a Wire-generated protobuf message of the ad SDK's analytics (5Rocks): a purchased product.
// MessageCodec kind 5 encodes and decodes it.
package app.core;

public final class Product {
    public static final MessageCodec ADAPTER = new MessageCodec(5);

    public final String productId;
    public final Integer quantity;
    public final Double price;
    public final String itemId;
    public final String name;
    public final String categoryId;
    public final String locationId;
    public final String options;
    public final Integer optionHash;
    public final Long listPrice;
    public final String coupon;
    public final String key;
    public final String images;
    public final String postalCode;
    public final Bytes unknownFields;

    public Product(String productId, Integer quantity, Double price, String itemId, String name, String categoryId, String locationId, String options, Integer optionHash, Long listPrice, String coupon, String key, String images, String postalCode, Bytes unknownFields) {
        this.productId = productId;
        this.quantity = quantity;
        this.price = price;
        this.itemId = itemId;
        this.name = name;
        this.categoryId = categoryId;
        this.locationId = locationId;
        this.options = options;
        this.optionHash = optionHash;
        this.listPrice = listPrice;
        this.coupon = coupon;
        this.key = key;
        this.images = images;
        this.postalCode = postalCode;
        this.unknownFields = unknownFields;
    }

    /** Fields this code does not know, as they arrived; written back after the known ones. */
    public Bytes unknownFields() {
        return unknownFields;
    }
}
