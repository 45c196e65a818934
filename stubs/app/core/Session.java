// Stands in for the ad SDK's analytics session settings: which session features the server
// enabled, and whether the session is active. No server enables any here.
package app.core;

import java.util.HashSet;
import java.util.Set;

public final class Session {
    public static final Session instance = new Session();

    public final Set<String> enabled = new HashSet<>();
    public boolean active;

    public boolean isEnabled(String feature) {
        return enabled.contains(feature);
    }

    public boolean isActive() {
        return active;
    }

    /** Starts the analytics session: with no analytics server it only logs. */
    public void start() {
        TapjoyLog.log("TapjoySession", "Session started", 4);
    }
}
