// Stands in for the ad SDK's preferences wrapper: opening it points the static preferences at the
// SDK's preference file.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    public static SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("tjcPrefrences", 0);
    }
}
