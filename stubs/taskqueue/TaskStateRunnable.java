// Stands in for OMID's publish task (the update task, flag 0 for hidden views, 1 for the visible
// batch): queued on the publisher's task queue, it hands the state of the given ad sessions on.
// The stand-in has no ad sessions to publish to, so it only keeps the state.
package taskqueue;

import java.util.HashSet;

import org.json.JSONObject;

import app.tapjoy.TapjoyAppSettings;

public final class TaskStateRunnable extends svg.SvgTask {
    public final TapjoyAppSettings publisher;
    public final HashSet sessionIds;
    public final JSONObject state;
    public final long timestamp;
    public final int flag;

    public TaskStateRunnable(TapjoyAppSettings publisher, HashSet sessionIds, JSONObject state, long timestamp, int flag) {
        this.publisher = publisher;
        // A copy: the walker clears its own set right after publishing.
        this.sessionIds = new HashSet(sessionIds);
        this.state = state;
        this.timestamp = timestamp;
        this.flag = flag;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return state.toString();
    }
}
