// Stands in for Glide's ByteArrayLoader.Converter: bytes to the data class.
package resource;

public interface ResourceCallback {
    Class getDataClass();

    Object wrapBytes(byte[] bytes);
}
