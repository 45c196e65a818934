// Stands in for Dagger's dagger.internal.Factory: a provider that builds its product.
package inject;

public interface Factory extends InjectionProvider {
}
