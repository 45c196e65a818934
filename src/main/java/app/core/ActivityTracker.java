/*
 * Registers activity lifecycle callbacks on the Application once, seeding them with whichever
 * activity is already known at that moment. startTracking first resolves the Application, either
 * directly from the context or by blocking on a latch while a posted lookup task tries to fill it
 * in, and returns without registering if none is found. The trackedActivities set is shared with
 * the callbacks, and a session is started when it is enabled and active.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

import ads.Threads;

public final class ActivityTracker {

    public static final ActivityTracker instance = new ActivityTracker();

    public Application application;
    public ActivityCallbacks callbacks;
    // Names of tracked activities, as "className@identityHashCode"
    public final HashSet trackedActivities = new HashSet();

    /**
     * A null context returns at once; once callbacks is set, further calls register nothing.
     */
    public static void startTracking(Context context) {
        if (context == null) {
            return;
        }
        Context appCtx = context.getApplicationContext();
        if (ActivityTracker.instance.application == null) {
            try {
                if (!(appCtx instanceof Application)) {
                    CountDownLatch latch = new CountDownLatch(1);
                    // Wait until the posted task has had the chance to set the Application
                    Threads.execute(new ApplicationLookup(ActivityTracker.instance, latch));
                    // Blocks until the posted lookup counts the latch down; an interruption lands
                    // in the catch below and leaves application as the lookup left it.
                    latch.await();
                } else {
                    ActivityTracker.instance.application = (Application)appCtx;
                }
            } catch (Exception e) {
                TapjoyLog.log("Tapjoy.ActivityTracker", Log.getStackTraceString(e), 5);
            }

            // The lookup or an exception may have left application null, and then nothing can be
            // registered.
            if (ActivityTracker.instance.application == null) {
                return;
            }
        }

        // Locking the singleton makes check-and-register one step, so concurrent callers cannot
        // both register callbacks.
        synchronized (ActivityTracker.instance) {
            if (ActivityTracker.instance.callbacks == null) {
                Activity current = ActivityHolder.getCurrentActivity();
                if (current != null) {
                    // An activity that already exists before registration gets no creation
                    // callback, so it is added by hand, for example
                    // "com.example.MainActivity@12345678".
                    String name = current.getClass().getName() + "@" + System.identityHashCode(current);
                    ActivityTracker.instance.trackedActivities.add(name);
                }

                ActivityTracker.instance.callbacks =
                        new ActivityCallbacks(ActivityTracker.instance.trackedActivities);
                ActivityTracker.instance.application.registerActivityLifecycleCallbacks(
                        ActivityTracker.instance.callbacks);

                // This runs inside the lock along with registration, so a session is started at
                // most once per registration.
                Session session = Session.instance;
                if (session.isEnabled("startSession") && session.isActive()) {
                    session.start();
                }
            }
        }
    }
}
