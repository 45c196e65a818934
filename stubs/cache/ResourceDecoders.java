// Stands in for Glide's MemorySizeCalculator; GlideBuilder only holds it.
package cache;

public final class ResourceDecoders {
}
