// Stands in for the ad SDK's log helper (TapjoyLog): messages go to android.util.Log at the level
// the caller gives (3 debug, 4 info, 5 warn, 6 error). Add only the static members you call.
package app.core;

import android.util.Log;

public final class TapjoyLog {
    private TapjoyLog() {
    }

    /** Whether the SDK's debug logging is on. */
    public static boolean debugEnabled;

    public static void log(String tag, String message, int level) {
        Log.println(level, tag, String.valueOf(message));
    }

    /** The logging level TapjoyAppSettings restores ("internal", "debug", "info", ...). */
    public static String loggingLevel;

    /** TapjoyLog.setLoggingLevel: internal marks a level set by the SDK's own settings. */
    public static void setLevel(String level, boolean internal) {
        loggingLevel = level;
    }

    /** Logs an error: a message, or an error object (the SDK's error message) by its text. */
    public static void logError(String tag, Object error) {
        Log.e(tag, String.valueOf(error));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    /** The ad-viewability SDK's reason why view hides what it holds, or null when it shows it. */
    public static String getHiddenReason(android.view.View view) {
        if (!view.isAttachedToWindow()) {
            return "notAttached";
        }
        int visibility = view.getVisibility();
        if (visibility == android.view.View.GONE) {
            return "viewGone";
        }
        if (visibility == android.view.View.INVISIBLE) {
            return "viewInvisible";
        }
        if (visibility != android.view.View.VISIBLE) {
            return "viewNotVisible";
        }
        return view.getAlpha() == 0.0f ? "viewAlphaZero" : null;
    }
}
