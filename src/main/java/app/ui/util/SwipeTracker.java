/*
 * Holds state with no behaviour of its own: the context, the callbacks, a pointer id, a velocity
 * tracker, a touch slop and a fling velocity, with those three ints starting at -1.
 */
package app.ui.util;

import android.content.Context;
import android.view.VelocityTracker;

import widget.SwipeCallbacks;

public final class SwipeTracker {
    public final Context context;
    public final SwipeCallbacks callbacks;
    public final SwitchCallback startListener;
    public final SwitchCallback endListener;
    public int activePointerId = -1;
    public VelocityTracker velocityTracker;
    public int touchSlop = -1;
    public int minFlingVelocity = -1;
    public float velocity;
    public final int[] extremes = {Integer.MAX_VALUE, 0};

    public SwipeTracker(Context context, SwipeCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
        // Kinds 0 and 1 make SwitchCallback.get return DefaultInstance.INSTANCE and a new
        // CompactMap respectively.
        this.startListener = new SwitchCallback(0);
        this.endListener = new SwitchCallback(1);
    }
}
