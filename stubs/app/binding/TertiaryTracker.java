// Stands in for WorkManager's NetworkStateTracker, one of the constraint trackers MultiBinder kind 0
// (WorkManager's Trackers) holds. WorkManager's scheduling is not rebuilt: the tracker keeps the
// application context and the executor it would track on.
package app.binding;

import android.content.Context;

import executor.TaskExecutor;

public final class TertiaryTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    public TertiaryTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
