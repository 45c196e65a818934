/*
 * Runs ScheduledTask ids directly on the test thread and checks what they leave in shared static
 * state. The time-sync test stands up a one-shot NTP responder on a local UDP socket, answers with
 * a clock one hour ahead, and checks the request's transmit time, ServiceReady's fields and the
 * startup latch. The other tests add a listener to AdWalker.INSTANCE or swap a walker publisher's
 * queue for one marked busy, and seed the static session registries. Each of these is restored or
 * cleared in a finally block, so later tests see the singletons as before.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import app.binding.MultiBinder;
import app.core.ServiceReady;
import app.core.Startup;
import app.tapjoy.TapjoyAppSettings;
import app.tracking.registry.TrackingRegistry;
import app.tracking.session.TrackingSession;
import app.tracking.walker.TrackingWalker;
import app.viewability.registry.AdSessionRegistry;
import app.viewability.session.AdSession;
import app.viewability.walker.AdWalker;

import fetchqueue.FetchStateRunnable;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import taskqueue.TaskStateRunnable;

/**
 * The time sync (task 5) runs against a time server on this machine: the test JVM's hosts file
 * (src/test/resources/hosts, set in the pom) points pool.ntp.org at 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScheduledTaskTest {

    /**
     * Writes an NTP timestamp big-endian: 4 bytes of whole seconds, then 4 bytes of fraction in
     * units of 1/2^32 second.
     */
    private static void putTimestamp(byte[] packet, int offset, long millis) {
        // 2208988800 is the number of seconds from 1900, where NTP counts from, to the Unix epoch.
        long seconds = millis / 1000L + 2208988800L;
        // E.g. millis 1500 gives seconds 1 + 2208988800 and fraction 500 * 2^32 / 1000 =
        // 0x80000000, half a second.
        long fraction = (millis % 1000L) * 0x100000000L / 1000L;
        for (int i = 0; i < 4; i++) {
            // Shifts of 24, 16, 8 and 0 put the highest byte first; the byte cast keeps only the
            // low 8 bits.
            packet[offset + i] = (byte) (seconds >> (24 - 8 * i));
            packet[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    @Test
    public void timeSyncStoresTheServerClockOffset() throws Exception {
        long serverAhead = 3_600_000L;
        // A one-slot array lets the responder lambda hand the received request back to the test
        // thread.
        byte[][] request = new byte[1][];
        try (DatagramSocket server = new DatagramSocket(123, InetAddress.getByName("127.0.0.1"))) {
            Thread responder = new Thread(() -> {
                try {
                    byte[] packet = new byte[48];
                    DatagramPacket received = new DatagramPacket(packet, 48);
                    server.receive(received);
                    // Cloned so the assertions below read the request exactly as it was received.
                    request[0] = packet.clone();
                    byte[] reply = new byte[48];
                    reply[0] = 28;
                    // The client's transmit time comes back as the origin time.
                    System.arraycopy(packet, 40, reply, 24, 8);
                    // The receive and transmit times both sit serverAhead (one hour) ahead of the
                    // local clock, and the sync is expected to store that clock.
                    long now = System.currentTimeMillis() + serverAhead;
                    putTimestamp(reply, 32, now);
                    putTimestamp(reply, 40, now);
                    server.send(new DatagramPacket(reply, 48, received.getSocketAddress()));
                } catch (Exception e) {
                    // A failure here ends only the responder thread and leaves request[0] null, so
                    // the assertions below fail.
                    throw new IllegalStateException(e);
                }
            });
            responder.start();
            // Cleared first, so the later assertion can only pass if this run set the flag.
            ServiceReady.synced = false;
            long before = System.currentTimeMillis();
            new ScheduledTask(5).run();
            // A bounded wait; the responder finishes in time unless no request reached it.
            responder.join(5000);

            assertEquals(27, request[0][0]);
            // The request carries the client's clock as its transmit time (byte 40).
            long sentSeconds = ((request[0][40] & 0xFFL) << 24 | (request[0][41] & 0xFFL) << 16
                    | (request[0][42] & 0xFFL) << 8 | (request[0][43] & 0xFFL)) - 2208988800L;
            assertTrue(Math.abs(sentSeconds * 1000L - before) < 2000L);
            assertTrue(ServiceReady.synced);
            assertTrue(Math.abs(ServiceReady.serverTime - System.currentTimeMillis() - serverAhead) < 2000L);
            // offset must equal serverTime minus elapsedAtSync exactly.
            assertEquals(ServiceReady.serverTime - ServiceReady.elapsedAtSync, ServiceReady.offset);
            // The sync is expected to count the startup latch down to zero.
            assertEquals(0, Startup.latch.getCount());
        }
    }

    @Test
    public void timingListenersAreToldAfterEachTick() {
        List<Long> ticks = new ArrayList<>();
        AdWalker.TimeLogger logger = (views, millis) -> ticks.add(millis);
        // AdWalker.INSTANCE is shared by every test, so the logger is removed in finally.
        AdWalker.INSTANCE.listeners.add(logger);
        try {
            new ScheduledTask(1).run();
            new ScheduledTask(1).run();
        } finally {
            AdWalker.INSTANCE.listeners.remove(logger);
        }
        // Each run of task 1 calls the listener once.
        assertEquals(2, ticks.size());
    }

    /** Runs one tick of the given walker with its publisher's queue held busy; what it queued. */
    private static ArrayDeque tick(int taskId, TapjoyAppSettings publisher, int queueKind) {
        // queueKind selects which queue type is built; marking it "busy" keeps what the tick
        // queues in tertiary, where it is read back below.
        MultiBinder queue = new MultiBinder(queueKind);
        queue.extra = "busy";
        Object published = publisher.secondary;
        publisher.secondary = queue;
        try {
            new ScheduledTask(taskId).run();
        } finally {
            // Restored even if the tick throws, because the walker and its publisher are
            // singletons.
            publisher.secondary = published;
        }
        return (ArrayDeque) queue.tertiary;
    }

    @Test
    public void tickReportsACollectedAdViewAsTheScreenAndPublishesTheVisibleIds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View adView = new View(activity);
        activity.setContentView(adView);
        // One session has no view, and the other's view is the activity's content.
        AdSession gone = new AdSession("gone", null);
        AdSession shown = new AdSession("shown", adView);
        // Both sessions are marked started before the tick.
        gone.started = true;
        shown.started = true;
        AdSessionRegistry.INSTANCE.sessions.add(gone);
        AdSessionRegistry.INSTANCE.sessions.add(shown);
        ArrayDeque queued;
        try {
            queued = tick(1, AdWalker.INSTANCE.publisher, 10);
        } finally {
            // The registry is static, so it is cleared before other tests can see these sessions.
            AdSessionRegistry.INSTANCE.sessions.clear();
        }
        // The batch for sessions without a visible view is expected first, and the visible batch
        // second.
        TaskStateRunnable hidden = (TaskStateRunnable) queued.poll();
        assertEquals(Collections.singleton("gone"), hidden.sessionIds);
        JSONObject view = hidden.state.getJSONArray("childViews").getJSONObject(0);
        assertEquals("noAdView", view.getString("notVisibleReason"));
        // Without an ad view, the hidden entry is expected to be sized to the system screen width.
        assertEquals(Resources.getSystem().getDisplayMetrics().widthPixels, view.getInt("width"));
        TaskStateRunnable visible = (TaskStateRunnable) queued.poll();
        // In these expectations, the visible batch carries flag 1.
        assertEquals(1, visible.flag);
        assertEquals(Collections.singleton("shown"), visible.sessionIds);

        // The second copy of the SDK publishes its visible batch with its own ids too.
        TrackingSession tracked = new TrackingSession("tracked", adView);
        tracked.started = true;
        TrackingRegistry.INSTANCE.sessions.add(tracked);
        try {
            // Task 3 ticks TrackingWalker with queue kind 11, and its batch is expected to be a
            // FetchStateRunnable.
            queued = tick(3, TrackingWalker.INSTANCE.publisher, 11);
        } finally {
            TrackingRegistry.INSTANCE.sessions.clear();
        }
        assertEquals(Collections.singleton("tracked"), ((FetchStateRunnable) queued.poll()).sessionIds);
    }
}
