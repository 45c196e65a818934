// Stands in for Glide's ModelLoaderFactory as a second merged interface.
package loader;

public interface LoaderProvider {
    Loader createModelLoader(LoaderRegistry registry);
}
