// Stands in for the ad SDK's app set id task: kind 1 saves the current id in the SDK's
// preferences.
package ads;

import android.content.Context;

public final class AppSetTask implements Runnable {
    public final AppSetStore store;
    public final int kind;

    public AppSetTask(AppSetStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = AppSetStore.appContext;
        if (context != null) {
            context.getSharedPreferences("tjcPrefrences", 0).edit().putString("app_set_id", AppSetStore.appSetId).apply();
        }
    }
}
