// Stands in for the ad SDK's server-time sync state: synced once the server time is known.
// Add only the members you call.
package app.core;

public final class ServiceReady {
    public static volatile boolean synced;
}
