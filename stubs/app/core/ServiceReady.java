// Stands in for the ad SDK's server-time sync state: synced once the server time is known.
// Add only the members you call.
package app.core;

public final class ServiceReady {
    public static volatile boolean synced;

    /** The server time at the last sync, the elapsedRealtime then, and their difference. */
    public static long serverTime;
    public static long elapsedAtSync;
    public static long offset;

    /** Told when a sync stored new values. */
    public static void onSynced() {
        TapjoyLog.log("TapjoyTimeService", "Server time synced, offset " + offset + " ms", 3);
    }
}
