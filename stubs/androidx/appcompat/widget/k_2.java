// Stands in for a class that R8 merged from several libraries' Runnables; kind picks the role.
// Kind 25 is the ad SDK's ActivityTracker look-up: it takes the Application from the current
// activity and then opens the latch the tracker waits on. Add only the members you call.
package androidx.appcompat.widget;

import android.app.Activity;

import app.core.ActivityHolder;
import app.core.ActivityTracker;

import java.util.concurrent.CountDownLatch;

public final class k_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public k_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        try {
            Activity activity = ActivityHolder.getCurrentActivity();
            if (activity != null) {
                ((ActivityTracker) first).application = activity.getApplication();
            }
        } finally {
            ((CountDownLatch) second).countDown();
        }
    }
}
