// Stands in for Glide's MemoryCache; GlideBuilder only holds it.
package pool;

public interface MemoryCache {
}
