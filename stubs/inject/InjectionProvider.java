// Stands in for javax.inject.Provider (Dagger's provider): get() hands out an instance.
package inject;

public interface InjectionProvider {
    Object get();
}
