// Stands in for Glide's BitmapPool; GlideBuilder only holds it.
package pool;

public interface BitmapPool {
}
