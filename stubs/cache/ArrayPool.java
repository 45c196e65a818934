// Stands in for Glide's ArrayPool; GlideBuilder only holds it.
package cache;

public interface ArrayPool {
}
