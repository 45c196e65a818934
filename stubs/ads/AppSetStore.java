// Stands in for the ad SDK's app set id store: the id, the app context, and the executor
// its tasks run on. Restricted (no ad tracking) only when set so.
package ads;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppSetStore {
    public static Context appContext;
    public static String appSetId;
    public static boolean restricted;

    public final Executor executor = Executors.newSingleThreadExecutor();

    public static boolean isRestricted() {
        return restricted;
    }
}
