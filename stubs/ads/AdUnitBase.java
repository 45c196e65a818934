// Stands in for the ad SDK's web-view delegate base (AdUnitWrapper's parent). Add only the members
// you call.
package ads;

import java.util.Map;

public abstract class AdUnitBase {
    /** The volume arguments the ad's page gets; null where the delegate has none. */
    public Map getVolumeArgs() {
        return null;
    }
}
