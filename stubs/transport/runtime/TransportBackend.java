// Stands in for Google DataTransport's TransportInternal: what a transport sends its events through.
package transport.runtime;

public interface TransportBackend {
}
