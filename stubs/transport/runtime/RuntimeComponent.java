// Stands in for Google DataTransport's TransportRuntimeComponent: hands out the one runtime.
package transport.runtime;

import inject.InjectionProvider;

public final class RuntimeComponent {
    public final InjectionProvider runtimeProvider;

    public RuntimeComponent(InjectionProvider runtimeProvider) {
        this.runtimeProvider = runtimeProvider;
    }
}
