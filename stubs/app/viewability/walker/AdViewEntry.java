// Stands in for the ad-viewability SDK's (OMID's) obstruction entry: a friendly obstruction and the
// visible sessions it covers.
package app.viewability.walker;

import app.viewability.registry.TrackedView;

import java.util.ArrayList;

public final class AdViewEntry {
    public final TrackedView trackedView;
    public final ArrayList<String> sessionIds = new ArrayList<>();

    public AdViewEntry(TrackedView trackedView, String sessionId) {
        this.trackedView = trackedView;
        sessionIds.add(sessionId);
    }
}
