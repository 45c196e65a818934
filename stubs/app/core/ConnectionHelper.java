// Stands in for the ad SDK's connect core (TapjoyConnectCore). There is no ad server to reach: a
// connect with a context and an SDK key starts at once and publishes through
// NetworkState.observable TRUE when the device has a connected network, FALSE when not; without
// a context or key it cannot start.
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        TapjoyLog.log("TapjoyConnect", (connected ? "Connected" : "No network to connect") + " with SDK key " + sdkKey, 4);
        NetworkState.observable.setChanged();
        NetworkState.observable.notifyObservers(Boolean.valueOf(connected));
        return true;
    }
}
