// Stands in for the ad SDK's connect core (TapjoyConnectCore). There is no ad server to reach: a
// connect with a context and an SDK key succeeds at once and publishes TRUE through
// NetworkState.observable; without them it fails.
package app.core;

import android.content.Context;
import android.text.TextUtils;
import java.util.Hashtable;

public final class ConnectionHelper {
    public ConnectionHelper() {
    }

    /** Starts a connect; false when it cannot start. The outcome goes to NetworkState's observers. */
    public static boolean connect(Object handler, Context context, String sdkKey, Hashtable flags, Object listener) {
        if (context == null || TextUtils.isEmpty(sdkKey)) {
            return false;
        }
        Logger2.log("TapjoyConnect", "Connected with SDK key " + sdkKey, 4);
        NetworkState.observable.setChanged();
        NetworkState.observable.notifyObservers(Boolean.TRUE);
        return true;
    }
}
