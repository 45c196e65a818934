// Stands in for Google DataTransport's TransportContext: which backend events go to, their
// priority and the backend's extras. a() starts a builder (androidx.appcompat.app.c_2).
package transport.runtime;

import codec.PriorityMapping;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final PriorityMapping priority;

    public TransportContext(String backendName, byte[] extras, PriorityMapping priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static androidx.appcompat.app.c_2 a() {
        androidx.appcompat.app.c_2 builder = new androidx.appcompat.app.c_2();
        builder.priority = PriorityMapping.DEFAULT;
        return builder;
    }
}
