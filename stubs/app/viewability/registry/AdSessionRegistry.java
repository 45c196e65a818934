// Stands in for the ad-viewability SDK's (OMID's) AdSessionRegistry: the ad sessions the walker
// measures.
package app.viewability.registry;

import java.util.ArrayList;
import java.util.Collection;

public final class AdSessionRegistry {
    public static final AdSessionRegistry INSTANCE = new AdSessionRegistry();

    public final Collection sessions = new ArrayList();
}
