// Stands in for the ad SDK's start-up latches: sessionLatch opens once a session id exists,
// latch once the server time synced. Add only the members you call.
package app.core;

import java.util.concurrent.CountDownLatch;

public final class Startup {
    public static final CountDownLatch sessionLatch = new CountDownLatch(1);
    public static final CountDownLatch latch = new CountDownLatch(1);

    /** Where the start-up jobs (and their retries) run. */
    public static final java.util.concurrent.ScheduledExecutorService executor =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
}
