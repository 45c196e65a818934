// Stands in for DivKit's card storage, here only its column lookup.
package storage;

import android.database.Cursor;

public class RawJsonStore {
    /** The column's index; a missing column throws IllegalArgumentException. */
    public static int columnIndex(RawJsonStore store, Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
