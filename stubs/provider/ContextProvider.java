// Stands in for a Play Core internal provider.
package provider;

public interface ContextProvider {
    Object createAssetPackProvider();
}
