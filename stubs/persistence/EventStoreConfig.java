// Stands in for Google DataTransport's EventStoreConfig: the store's size and age limits.
package persistence;

public class EventStoreConfig {
}
