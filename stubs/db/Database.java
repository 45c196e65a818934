// Stands in for AndroidX Room's RoomDatabase over a framework SQLiteDatabase: transactions, compiled
// statements, and the rule that queries stay off the main thread.
package db;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import sqlite.Statement;

public class Database {
    public final SQLiteDatabase database;

    public Database(SQLiteDatabase database) {
        this.database = database;
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public Statement compileStatement(String sql) {
        return new Statement(database.compileStatement(sql));
    }
}
