// Stands in for OMID's empty-state task, queued when no ad view is visible; the stand-in has no
// ad sessions to clear.
package taskqueue;

import app.tapjoy.TapjoyAppSettings;

public final class TaskResetRunnable extends svg.SvgTask {
    public final TapjoyAppSettings publisher;

    public TaskResetRunnable(TapjoyAppSettings publisher) {
        this.publisher = publisher;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return null;
    }
}
