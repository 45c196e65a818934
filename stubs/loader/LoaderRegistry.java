// Stands in for Glide's MultiModelLoaderFactory: the loader from model class to data class.
package loader;

public interface LoaderRegistry {
    Loader build(Class modelClass, Class dataClass);
}
