// Stands in for WorkManager's BatteryChargingTracker, one of the constraint trackers MultiBinder kind 0
// (WorkManager's Trackers) holds. WorkManager's scheduling is not rebuilt: the tracker keeps the
// application context and the executor it would track on.
package app.binding;

import android.content.Context;

import executor.TaskExecutor;

public final class PrimaryTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    public PrimaryTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
