// Stands in for the bundled library's state cell: current is the committed record; commit makes a
// new record, so a reader holding the old one keeps what it saw.
package state;

public final class StateHolder {
    public Record current;

    public StateHolder(Object value) {
        current = new Record(value);
    }

    public void commit(Object value) {
        current = new Record(value);
    }

    public static final class Record {
        public final Object value;

        Record(Object value) {
            this.value = value;
        }
    }
}
