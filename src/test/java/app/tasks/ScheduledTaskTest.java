package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.ServiceReady;
import app.core.Startup;
import app.viewability.walker.AdWalker;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The time sync (task 5) runs against a time server on this machine: the test JVM's hosts file
 * (src/test/resources/hosts, set in the pom) points pool.ntp.org at 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScheduledTaskTest {

    private static void putTimestamp(byte[] packet, int offset, long millis) {
        long seconds = millis / 1000L + 2208988800L;
        long fraction = (millis % 1000L) * 0x100000000L / 1000L;
        for (int i = 0; i < 4; i++) {
            packet[offset + i] = (byte) (seconds >> (24 - 8 * i));
            packet[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    @Test
    public void timeSyncStoresTheServerClockOffset() throws Exception {
        long serverAhead = 3_600_000L;
        byte[][] request = new byte[1][];
        try (DatagramSocket server = new DatagramSocket(123, InetAddress.getByName("127.0.0.1"))) {
            Thread responder = new Thread(() -> {
                try {
                    byte[] packet = new byte[48];
                    DatagramPacket received = new DatagramPacket(packet, 48);
                    server.receive(received);
                    request[0] = packet.clone();
                    byte[] reply = new byte[48];
                    reply[0] = 28;
                    // The client's transmit time comes back as the origin time.
                    System.arraycopy(packet, 40, reply, 24, 8);
                    long now = System.currentTimeMillis() + serverAhead;
                    putTimestamp(reply, 32, now);
                    putTimestamp(reply, 40, now);
                    server.send(new DatagramPacket(reply, 48, received.getSocketAddress()));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            responder.start();
            ServiceReady.synced = false;
            long before = System.currentTimeMillis();
            new ScheduledTask(5).run();
            responder.join(5000);

            assertEquals(27, request[0][0]);
            // The request carries the client's clock as its transmit time (byte 40).
            long sentSeconds = ((request[0][40] & 0xFFL) << 24 | (request[0][41] & 0xFFL) << 16
                    | (request[0][42] & 0xFFL) << 8 | (request[0][43] & 0xFFL)) - 2208988800L;
            assertTrue(Math.abs(sentSeconds * 1000L - before) < 2000L);
            assertTrue(ServiceReady.synced);
            assertTrue(Math.abs(ServiceReady.serverTime - System.currentTimeMillis() - serverAhead) < 2000L);
            assertEquals(ServiceReady.serverTime - ServiceReady.elapsedAtSync, ServiceReady.offset);
            assertEquals(0, Startup.latch.getCount());
        }
    }

    @Test
    public void timingListenersAreToldAfterEachTick() {
        List<Long> ticks = new ArrayList<>();
        AdWalker.TimeLogger logger = (views, millis) -> ticks.add(millis);
        AdWalker.INSTANCE.listeners.add(logger);
        try {
            new ScheduledTask(1).run();
            new ScheduledTask(1).run();
        } finally {
            AdWalker.INSTANCE.listeners.remove(logger);
        }
        assertEquals(2, ticks.size());
    }
}
