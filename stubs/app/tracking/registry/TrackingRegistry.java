// Stands in for the second bundled copy of the ad-viewability SDK's (OMID's) AdSessionRegistry.
package app.tracking.registry;

import java.util.ArrayList;
import java.util.Collection;

public final class TrackingRegistry {
    public static final TrackingRegistry INSTANCE = new TrackingRegistry();

    public final Collection sessions = new ArrayList();
}
