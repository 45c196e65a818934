// Stands in for AndroidX Room's SharedSQLiteStatement: one compiled statement, reused while no
// other caller holds it.
package db;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.Statement;

public abstract class SharedStatement {
    public final Database database;
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public Statement statement;

    public SharedStatement(Database database) {
        this.database = database;
    }

    public abstract String createQuery();

    public Statement acquire() {
        // Room skips this check when main-thread queries are allowed; this stub's Database always
        // checks.
        database.assertNotMainThread();
        if (!lock.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }

    public void release(Statement released) {
        if (released == statement) {
            lock.set(false);
        }
    }
}
