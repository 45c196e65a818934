// Stands in for the static helpers of Google DataTransport's SQLiteEventStore: the encoding that
// events are stored in by default, and running a function on a cursor that is always closed.
package eventstore;

import android.database.Cursor;

import transport.Encoding;

public final class EventStore {
    public static final Encoding ENCODING = new Encoding("proto");

    private EventStore() {
    }

    public static Object withCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
