// Stands in for the ad SDK's activity tracker callbacks: they keep the started activities' names
// ("Class@identityHash") in the tracker's set, and ActivityHolder's current activity and live set.
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final HashSet names;

    public ActivityCallbacks(HashSet names) {
        this.names = names;
    }

    private static String nameOf(Activity activity) {
        return activity.getClass().getName() + "@" + System.identityHashCode(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        names.add(nameOf(activity));
        ActivityHolder.activities.add(activity);
        ActivityHolder.weakRef.set(new WeakReference(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityHolder.weakRef.set(new WeakReference(activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        names.remove(nameOf(activity));
        ActivityHolder.activities.remove(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
