// Stands in for the ad-viewability SDK's (OMID's) device-lock tracker: sampled each tick once it
// holds a context; the SDK's publishing of the state is not rebuilt.
package app.viewability.registry;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class DeviceLockTracker {
    public static final DeviceLockTracker INSTANCE = new DeviceLockTracker();

    public WeakReference<Context> contextRef = new WeakReference<>(null);
    public boolean active;
    public boolean locked;

    /** Told the new lock state while locked still holds the previous one. */
    public void notifyState(boolean active, boolean isLocked) {
    }
}
