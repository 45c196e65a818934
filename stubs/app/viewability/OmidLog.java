// Stands in for OMID's error log, which both bundled copies of the ad-viewability SDK write to.
package app.viewability;

import android.util.Log;

public final class OmidLog {
    private OmidLog() {
    }

    public static void error(String message, Exception e) {
        Log.e("OMIDLIB", message, e);
    }
}
