// Stands in for WorkManager's Room-generated WorkProgressDao_Impl insertion adapter (the DAO is
// app.binding.MultiBinder kind 7).
package records;

import app.binding.MultiBinder;

import db.Database;
import db.InsertionAdapter;

import sqlite.Statement;

public final class RecordInsertionAdapter extends InsertionAdapter {
    public final MultiBinder dao;
    public final int kind;

    public RecordInsertionAdapter(MultiBinder dao, Database database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    @Override
    public void bind(Statement statement, Object entity) {
        StoredRecord record = (StoredRecord) entity;
        if (record.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, record.workSpecId);
        }
        if (record.progress == null) {
            statement.bindNull(2);
        } else {
            // Progress is already bytes here; WorkManager's WorkProgress holds Data, which its
            // adapter converts to bytes before binding.
            statement.bindBlob(2, record.progress);
        }
    }
}
