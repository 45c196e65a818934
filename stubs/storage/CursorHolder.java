// Stands in for DivKit storage's read state: the cursor of a query, invalidated once it is closed.
package storage;

import android.database.Cursor;

public final class CursorHolder {
    public final Cursor cursor;
    public boolean invalidated;

    public CursorHolder(Cursor cursor) {
        this.cursor = cursor;
    }
}
