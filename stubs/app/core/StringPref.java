// Stands in for the ad SDK's string preference: one key of a SharedPreferences; null removes it.
package app.core;

import android.content.SharedPreferences;

public final class StringPref {
    private final SharedPreferences prefs;
    private final String key;

    public StringPref(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public String get() {
        return prefs.getString(key, null);
    }

    public void set(String value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }
}
