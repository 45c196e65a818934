// Stands in for Google DataTransport's TransportFactoryImpl: the encodings, context and runtime its
// transports send through.
package transport.runtime;

import java.util.Set;

public final class TransportFactoryImpl {
    public final Set<?> supportedEncodings;
    public final TransportContext transportContext;
    public final TransportBackend transportInternal;

    public TransportFactoryImpl(Set<?> supportedEncodings, TransportContext transportContext, TransportBackend transportInternal) {
        this.supportedEncodings = supportedEncodings;
        this.transportContext = transportContext;
        this.transportInternal = transportInternal;
    }
}
