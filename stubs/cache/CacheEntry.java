// Stands in for a cache entry of a bundled library: its width and whether it may be cached.
package cache;

public final class CacheEntry {
    public int width;
    public boolean cacheable;
}
