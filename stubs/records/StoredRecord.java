// Stands in for WorkManager's WorkProgress entity: the progress data of one work spec.
package records;

public final class StoredRecord {
    public final String workSpecId;
    public final byte[] progress;

    public StoredRecord(String workSpecId, byte[] progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
