// Stands in for a merged interface that reads a cache entry's width and cacheability.
package cache;

public interface ModelCallbacks {
    int getSampleWidth(Object entry);

    boolean isCacheable(Object entry);
}
