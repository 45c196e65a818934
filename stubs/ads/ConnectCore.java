// Stands in for the ad SDK's (Tapjoy's) TapjoyConnectCore: the app id, publisher user id and
// options the SDK was connected with, and the parameters its requests carry. The SDK's server is
// not rebuilt: its service URL is the option TJC_OPTION_SERVICE_URL, which is unset (so requests
// fail) until a setting points it at a server.
package ads;

import android.content.Context;

import app.store.PrefsStore;
import app.tasks.ScheduledTask;

import java.util.HashMap;
import java.util.Map;

public final class ConnectCore {
    public static String appId;
    public static volatile String userId;
    public static Context context;
    public static final PrefsStore prefsStore = new PrefsStore();
    public static volatile boolean retriedUserId;
    public static volatile boolean userIdFailed;
    public static final Map<String, String> options = new HashMap<>();
    public static final Map<String, String> extraParams = new HashMap<>();

    private ConnectCore() {
    }

    public static String getConfigValue(String key) {
        return options.get(key);
    }

    /** The parameters every request carries: here the publisher's user id. */
    public static HashMap getGenericParams() {
        HashMap params = new HashMap();
        Threads.putParam(params, "publisher_user_id", userId);
        return params;
    }

    public static Map getExtraParams() {
        return extraParams;
    }

    /** Sends the publisher user id to the SDK's server on a thread of its own. */
    public static void setUserId(String id) {
        userId = id;
        new Thread(new ScheduledTask(7)).start();
    }
}
