// Stands in for Google DataTransport's EventStore: where events wait for upload.
package persistence;

public interface EventStore {
}
