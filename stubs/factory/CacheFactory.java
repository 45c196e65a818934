// Stands in for Glide's DiskCache.Factory and its other factories; GlideBuilder only holds it.
package factory;

public interface CacheFactory {
}
