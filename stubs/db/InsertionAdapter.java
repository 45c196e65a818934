// Stands in for AndroidX Room's EntityInsertionAdapter: binds an entity to the shared insert
// statement and runs it.
package db;

import sqlite.Statement;

public abstract class InsertionAdapter extends SharedStatement {
    public InsertionAdapter(Database database) {
        super(database);
    }

    public abstract void bind(Statement statement, Object entity);

    public void insert(Object entity) {
        Statement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
