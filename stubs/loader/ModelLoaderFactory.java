// Stands in for Glide's ByteArrayLoader: bytes handed on through the converter.
package loader;

import resource.ResourceCallback;

public final class ModelLoaderFactory implements Loader {
    public final ResourceCallback converter;

    public ModelLoaderFactory(ResourceCallback converter) {
        this.converter = converter;
    }
}
