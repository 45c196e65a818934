// Stands in for WorkManager's Room-generated WorkProgressDao_Impl shared statements: kind 0 deletes
// one work spec's progress, kind 1 all progress.
package records;

import app.binding.MultiBinder;

import db.Database;
import db.SharedStatement;

public final class RecordStatement extends SharedStatement {
    public final MultiBinder dao;
    public final int kind;

    public RecordStatement(MultiBinder dao, Database database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return kind == 0 ? "DELETE from WorkProgress where work_spec_id=?" : "DELETE FROM WorkProgress";
    }
}
