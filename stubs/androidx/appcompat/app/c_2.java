// Stands in for a class that R8 merged from several libraries' small classes. As built by
// transport.runtime.TransportContext.a() it is DataTransport's TransportContext.Builder: Q sets
// the backend name, R the priority, d holds the extras and j() builds the context.
package androidx.appcompat.app;

import codec.PriorityMapping;
import transport.runtime.TransportContext;

public final class c_2 {
    public String backendName;
    public PriorityMapping priority;
    public Object d;
    public Object c;
    public Object e;

    public c_2() {
    }

    /** DataTransport's TransportFactoryImpl role: the encodings, context and runtime its
     *  transports send through (mode is the merged class's role number). */
    public java.util.Set<?> supportedEncodings;
    public TransportContext transportContext;
    public transport.runtime.TransportBackend transportInternal;

    public c_2(java.util.Set<?> supportedEncodings, TransportContext transportContext, transport.runtime.TransportBackend transportInternal, int mode) {
        this.supportedEncodings = supportedEncodings;
        this.transportContext = transportContext;
        this.transportInternal = transportInternal;
    }

    /** androidx InputContentInfoCompat's base role: c the content Uri, d the description, e the link Uri. */
    public c_2(Object c, Object d, Object e, int kind) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public c_2 Q(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public c_2 R(PriorityMapping priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        return this;
    }

    /** Builds the transport context; the backend name is required. */
    public TransportContext j() {
        if (backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new TransportContext(backendName, (byte[]) d, priority);
    }
}
