// Stands in for Google DataTransport's SQLiteEventStore.Function: one step of work on a database
// or cursor.
package eventstore;

public interface StoreFunction {
    Object apply(Object input);
}
