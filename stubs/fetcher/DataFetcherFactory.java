// Stands in for Glide's Engine factory; GlideBuilder only holds it.
package fetcher;

public interface DataFetcherFactory {
}
