// Stands in for the bundled library's reader of a StateHolder record.
package state;

public interface StateReader {
    Object read(StateHolder.Record state);
}
