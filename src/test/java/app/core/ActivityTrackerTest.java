/*
 * Registers the activity tracker against the Robolectric application, then drives a real activity
 * through its lifecycle to check what the tracker records and which activity it reports as
 * current.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The ad SDK's activity tracker: registered once, it follows started activities. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityTrackerTest {

    @Test
    public void tracksStartedActivities() {
        ActivityTracker.startTracking(RuntimeEnvironment.getApplication());
        ActivityCallbacks callbacks = ActivityTracker.instance.callbacks;
        // A second startTracking must leave the first callbacks object in place.
        ActivityTracker.startTracking(RuntimeEnvironment.getApplication());
        assertSame(callbacks, ActivityTracker.instance.callbacks);

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start().resume();
        Activity activity = controller.get();
        // Entries are keyed by class name, an at sign and the identity hash, so two instances of
        // one class stay apart.
        String name = Activity.class.getName() + "@" + System.identityHashCode(activity);
        assertTrue(ActivityTracker.instance.trackedActivities.contains(name));
        assertSame(activity, ActivityHolder.getCurrentActivity());

        // Pausing and stopping drops the activity's entry from the tracked set.
        controller.pause().stop();
        assertFalse(ActivityTracker.instance.trackedActivities.contains(name));
    }
}
