// Stands in for Google DataTransport's SchemaManager: the event database's schema.
package persistence;

public class SchemaManager {
}
