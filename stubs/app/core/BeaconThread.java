// Stands in for the ad SDK's beacon sender (kind 1 of an R8-merged Thread): one GET of the
// configured beacon URL with the event name and its parameters, through the settings' URL helper
// (app.store.PrefsStore). A failed send is only logged.
package app.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import app.store.PrefsStore;
import app.tapjoy.TapjoyAppSettings;

public final class BeaconThread extends Thread {
    public final int kind;
    private final TapjoyAppSettings settings;
    private final String name;
    private final Map params;

    public BeaconThread(int kind, TapjoyAppSettings settings, String name, Map params) {
        this.kind = kind;
        this.settings = settings;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        String url = TapjoyAppSettings.url;
        StringBuilder query = new StringBuilder(url.indexOf('?') < 0 ? "?" : "&").append("event=").append(encode(name));
        for (Map.Entry entry : (Iterable<Map.Entry>) params.entrySet()) {
            query.append('&').append(encode(String.valueOf(entry.getKey()))).append('=').append(encode(String.valueOf(entry.getValue())));
        }
        try {
            PrefsStore.send(url, query.toString(), 0, null, null);
        } catch (RuntimeException e) {
            TapjoyLog.log("TapjoyBeacon", "beacon " + name + " failed: " + e, 5);
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
