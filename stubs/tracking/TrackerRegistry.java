// Stands in for OMID's AdSessionRegistry: the ad sessions whose views are measured.
package tracking;

import java.util.ArrayList;

import tracked.TrackedView;

public final class TrackerRegistry {
    public static final TrackerRegistry instance = new TrackerRegistry();

    public final ArrayList<TrackedView> trackers = new ArrayList<>();
}
