// Stands in for WorkManager's TaskExecutor: where the constraint trackers would run their work.
package executor;

public interface TaskExecutor {
}
