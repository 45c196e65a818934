// Stands in for the second bundled copy of the ad-viewability SDK's (OMID's) TreeWalker: the tick
// runnables (ScheduledTask 3 and 4), the per-tick caches, the view processors (TapjoyAppSettings
// mode 17) and the publisher of the measured state (over MultiBinder's fetch queue, kind 11).
package app.tracking.walker;

import android.os.Handler;

import app.binding.MultiBinder;
import app.tapjoy.TapjoyAppSettings;
import app.tasks.ScheduledTask;

import java.util.ArrayList;
import java.util.HashMap;

public final class TrackingWalker {
    public static final TrackingWalker INSTANCE = new TrackingWalker();
    public static Handler handler;
    public static final ScheduledTask tickRunnable = new ScheduledTask(3);
    public static final ScheduledTask delayedRunnable = new ScheduledTask(4);

    public final HashMap childCache = new HashMap();
    public long startTime;
    public final TrackingViewCache viewCache = new TrackingViewCache();
    public final TapjoyAppSettings builders = new TapjoyAppSettings(17);
    public final TapjoyAppSettings publisher = new TapjoyAppSettings(new MultiBinder(11), 17);
    public final ArrayList listeners = new ArrayList();
    /** How many views the last walk measured. */
    public int viewCount;

    /** Told after each tick how many views it measured and how long it took. */
    public interface TimeLogger {
        void onTreeProcessed(int viewCount, long millis);
    }
}
