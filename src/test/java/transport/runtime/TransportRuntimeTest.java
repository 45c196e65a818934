/*
 * Checks the transport runtime singleton and the transports it makes for events. getInstance
 * throws until initialize has run, and from then on returns one shared instance. Each transport
 * carries a context for the cct backend, the event's supported encodings and the runtime itself.
 * The context's extras are UTF-8 bytes built from the event's endpoint and key, or null when both
 * are null.
 */
package transport.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;


import java.nio.charset.StandardCharsets;
import java.util.Collections;

import event.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The transport runtime: one instance after initialize, and CCT transports with their extras. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransportRuntimeTest {

    @Test
    public void initializesOnceAndMakesCctTransports() {
        try {
            // This call runs before initialize, so it must fail.
            TransportRuntime.getInstance();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Not initialized!", expected.getMessage());
        }
        TransportRuntime.initialize(RuntimeEnvironment.getApplication());
        TransportRuntime runtime = TransportRuntime.getInstance();
        assertSame(runtime, TransportRuntime.getInstance());

        TransportFactoryImpl factory = runtime.createTransport(new Event("e", "k"));
        assertEquals("cct", factory.transportContext.backendName);
        // The extras are 1$, then the endpoint, a backslash and the key, so e and k give 1$e\k.
        assertArrayEquals("1$e\\k".getBytes(StandardCharsets.UTF_8), factory.transportContext.extras);
        assertEquals(Event.supportedEncodings, factory.supportedEncodings);
        assertSame(runtime, factory.transportInternal);

        // Without endpoint and key there are no extras; a null key is written as empty.
        assertNull(runtime.createTransport(new Event(null, null)).transportContext.extras);
        // A null key leaves the text ending at the backslash.
        assertArrayEquals("1$e\\".getBytes(StandardCharsets.UTF_8),
                runtime.createTransport(new Event("e", null)).transportContext.extras);
    }
}
