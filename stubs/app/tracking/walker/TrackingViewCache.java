// Stands in for the second bundled copy of the ad-viewability SDK's (OMID's) AdViewCache.
package app.tracking.walker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

/**
 * Fields only here; OMID's cache also fills and clears them itself on each walk.
 */
public final class TrackingViewCache {
    public final HashMap viewEntries = new HashMap();
    public final HashMap viewSessionIds = new HashMap();
    public final HashSet visitedViews = new HashSet();
    public final HashMap hiddenViews = new HashMap();
    public final HashMap hiddenReasons = new HashMap();
    public final HashSet visibleSessionIds = new HashSet();
    public final HashSet hiddenSessionIds = new HashSet();
    public final WeakHashMap focusStates = new WeakHashMap();
    public boolean dirty;
}
