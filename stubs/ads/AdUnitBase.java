// Stands in for a class that R8 merged from several libraries: the ad SDK's web-view delegate base
// (AdUnitWrapper) among others. Add only the members you call.
package ads;

import java.util.Map;

public abstract class AdUnitBase {
    /** The volume arguments the ad's page gets; null where the delegate has none. */
    public Map getVolumeArgs() {
        return null;
    }

    /** Play Core's component switch: enables (1) or disables (2) a component, the app kept alive. */
    public static void setComponentState(android.content.pm.PackageManager packageManager,
            android.content.ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, android.content.pm.PackageManager.DONT_KILL_APP);
    }
}
