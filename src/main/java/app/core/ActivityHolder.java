/*
 * Locates a current Activity from static, process-wide state: an atomic slot holding a
 * WeakReference, and a synchronized set backed by a WeakHashMap, so activities that are garbage
 * collected drop out of it. getCurrentActivity checks the slot first and falls back to the set.
 */
package app.core;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ActivityHolder {

    public static final AtomicReference weakRef =
            new AtomicReference();

    public static final Set activities =
            Collections.synchronizedSet(new MapBackedSet(new WeakHashMap()));

    public static final AtomicReference lastRef =
            new AtomicReference();

    public ActivityHolder() {}

    /**
     * Returns the activity referenced by weakRef, or else the first
     * activity in the activities set, or null when there is none.
     */
    public static Activity getCurrentActivity() {
        WeakReference ref = (WeakReference) weakRef.get();
        Activity activity = ref != null ? (Activity) ref.get() : null;
        if (activity != null) {
            return activity;
        }

        Set tracked = activities;
        Activity first;
        // A synchronized set's iterator is not itself synchronized, so the set's own lock is held
        // by hand while iterating; without it a concurrent add or removal could break the
        // iterator.
        synchronized (tracked) {
            if (!tracked.iterator().hasNext()) {
                return null;
            }
            first = (Activity) tracked.iterator().next();
        }
        return first;
    }
}
