// Stands in for Google DataTransport's BackendRegistry: the backends events can be sent to.
package backends;

public interface BackendRegistry {
}
