// Stands in for the ad SDK's ActivityTracker look-up: it takes the Application from the current
// activity and then opens the latch the tracker waits on.
package app.core;

import android.app.Activity;

import java.util.concurrent.CountDownLatch;

public final class ApplicationLookup implements Runnable {
    public final ActivityTracker tracker;
    public final CountDownLatch latch;

    public ApplicationLookup(ActivityTracker tracker, CountDownLatch latch) {
        this.tracker = tracker;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            Activity activity = ActivityHolder.getCurrentActivity();
            if (activity != null) {
                tracker.application = activity.getApplication();
            }
        } finally {
            latch.countDown();
        }
    }
}
