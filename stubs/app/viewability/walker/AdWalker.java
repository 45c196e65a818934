// Stands in for the ad-viewability SDK's (OMID's) TreeWalker (vendor A): the tick runnables
// (ScheduledTask 1 and 2), the per-tick caches, the view processors (TapjoyAppSettings mode 15)
// and the publisher of the measured state (TapjoyAppSettings mode 16 over MultiBinder's task
// queue, kind 10). The SDK's walk over the view tree is not rebuilt.
package app.viewability.walker;

import android.os.Handler;
import android.view.View;

import app.binding.MultiBinder;
import app.core.StateBuilder;
import app.tapjoy.TapjoyAppSettings;
import app.tasks.ScheduledTask;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class AdWalker {
    public static final AdWalker INSTANCE = new AdWalker();
    public static Handler handler;
    public static final ScheduledTask tickRunnable = new ScheduledTask(1);
    public static final ScheduledTask delayedRunnable = new ScheduledTask(2);

    public final HashMap childCache = new HashMap();
    public long startTime;
    public final AdViewCache viewCache = new AdViewCache();
    public final TapjoyAppSettings builders = new TapjoyAppSettings(15);
    public final TapjoyAppSettings publisher = new TapjoyAppSettings(new MultiBinder(10), 16);
    public final ArrayList listeners = new ArrayList();
    /** How many views the last walk measured. */
    public int viewCount;

    /** Told after each tick how many views it measured and how long it took. */
    public interface TimeLogger {
        void onTreeProcessed(int viewCount, long millis);
    }

    /** The walk over the view tree under view into state; not rebuilt, so it measures none. */
    public void walk(View view, StateBuilder builder, JSONObject state, int type, boolean deep) {
        viewCount = 0;
    }
}
