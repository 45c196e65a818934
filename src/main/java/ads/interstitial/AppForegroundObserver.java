/*
 * Remembers the most recently started or resumed activity through the activity lifecycle
 * callbacks. When an ON_START lifecycle event arrives, it asks InterstitialAds to show the
 * secondary interstitial on that activity. Both roles share currentActivity, and only
 * onActivityStarted and onActivityResumed write it, so onSTART does nothing until one of them has
 * run. The other callbacks only check their arguments.
 */
package ads.interstitial;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import util.Preconditions;

public final class AppForegroundObserver implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static and shared by every instance; while true, onSTART returns before showing anything. It
     * starts true, and nothing in this class clears it.
     */
    public static boolean skipNextStart = true;
    public Activity currentActivity;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Preconditions.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Preconditions.checkNotNullParameter(activity, "activity");
        Preconditions.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onSTART() {
        // Read once into a local so the null check and the show call see the same activity.
        Activity activity = this.currentActivity;
        if (activity != null) {
            if(skipNextStart) {
                return;
            }

            InterstitialAds.showSecondary(activity, new ConsentResultHandler(this, 1));
        }
    }
}
