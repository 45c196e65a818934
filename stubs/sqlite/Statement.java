// Stands in for AndroidX SQLite's SupportSQLiteStatement: a compiled statement of a db.Database.
package sqlite;

import android.database.sqlite.SQLiteStatement;

/**
 * A final wrapping class here, unlike AndroidX, whose SupportSQLiteStatement is an interface.
 */
public final class Statement {
    public final SQLiteStatement statement;

    public Statement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }
}
