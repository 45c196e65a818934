// Stands in for DivKit storage's database access: the open database.
package storage;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseAccess {
    public final SQLiteDatabase db;

    public DatabaseAccess(SQLiteDatabase db) {
        this.db = db;
    }
}
