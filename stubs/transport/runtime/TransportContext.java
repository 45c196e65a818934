// Stands in for Google DataTransport's TransportContext: which backend events go to, their
// priority and the backend's extras, made with a Builder.
package transport.runtime;

import codec.PriorityMapping;

/**
 * Compares by identity, and its Builder has no setExtras, unlike DataTransport's value class,
 * which compares backend name, extras and priority.
 */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final PriorityMapping priority;

    public TransportContext(String backendName, byte[] extras, PriorityMapping priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static Builder builder() {
        Builder builder = new Builder();
        builder.priority = PriorityMapping.DEFAULT;
        return builder;
    }

    public static final class Builder {
        public String backendName;
        public PriorityMapping priority;
        public byte[] extras;

        public Builder setBackendName(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = backendName;
            return this;
        }

        public Builder setPriority(PriorityMapping priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = priority;
            return this;
        }

        /** Builds the transport context; the backend name is required. */
        public TransportContext build() {
            if (backendName == null) {
                throw new IllegalStateException("Missing required properties: backendName");
            }
            return new TransportContext(backendName, extras, priority);
        }
    }
}
