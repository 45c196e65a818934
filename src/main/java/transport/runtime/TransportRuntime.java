/*
 * A process-wide transport runtime reached through a static component. initialize builds the
 * component once; getInstance then returns the runtime it provides and throws before that.
 * Constructing a runtime hands the scheduler's ensureContextsScheduled to its executor.
 * createTransport builds a transport factory for an event from its encodings, endpoint and API
 * key.
 */
package transport.runtime;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

import transport.Encoding;
import event.Event;
import scheduling.SchedulerConfig;
import time.Clock;
import work.Scheduler;
import work.WorkInitializer;

public final class TransportRuntime implements TransportBackend {
    /**
     * Volatile so the unsynchronized first check in initialize and the read in getInstance see a
     * fully built component.
     */
    public static volatile RuntimeComponent component;
    public final Clock wallClock;
    public final Clock uptimeClock;
    public final SchedulerConfig schedulerConfig;
    public final WorkInitializer workInitializer;

    public final TransportFactoryImpl createTransport(Event event) {
        Set set;
        // Only EncodedDestination events use Event.supportedEncodings, wrapped read-only; all
        // other events get just the proto encoding.
        if (event instanceof EncodedDestination) {
            // getClass() is called only so that a null event throws NullPointerException.
            event.getClass();
            set = Collections.unmodifiableSet(Event.supportedEncodings);
        } else {
            set = Collections.singleton(new Encoding("proto"));
        }
        TransportContext.Builder builder = TransportContext.builder();
        event.getClass();
        builder.setBackendName("cct");
        String endpoint = event.endpoint;
        String apiKey = event.apiKey;
        byte[] bytes;
        // Extras stay null when neither value is set. Otherwise they are the UTF-8 bytes of "1$",
        // the endpoint, a backslash and the apiKey (empty when null); for example, endpoint "e"
        // with no key gives 1$e\.
        if (apiKey == null && endpoint == null) {
            bytes = null;
        } else {
            Object[] formatArgs = {"1$", endpoint, "\\", apiKey != null ? apiKey : ""};
            bytes = String.format("%s%s%s%s", formatArgs).getBytes(Charset.forName("UTF-8"));
        }
        builder.extras = bytes;
        TransportContext builderResult = builder.build();
        return new TransportFactoryImpl(set, builderResult, this);
    }

    public TransportRuntime(
            Clock wallClock, Clock uptimeClock,
            SchedulerConfig schedulerConfig, WorkInitializer workInitializer,
            Scheduler scheduler) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.schedulerConfig = schedulerConfig;
        this.workInitializer = workInitializer;
        scheduler.getClass();
        scheduler.executor.execute(scheduler::ensureContextsScheduled);
    }

    public static TransportRuntime getInstance() {
        RuntimeComponent runtimeHolder = component;
        if (runtimeHolder != null) return (TransportRuntime) runtimeHolder.runtimeProvider.get();
        throw new IllegalStateException("Not initialized!");
    }

    public static void initialize(Context context) {
        // Double-checked locking: the second check inside the lock stops two threads from both
        // building a component.
        if (component == null) {
            synchronized (TransportRuntime.class) {
                if (component == null) {
                    RuntimeComponentBuilder componentBuilder = new RuntimeComponentBuilder();
                    context.getClass();
                    componentBuilder.applicationContext = context;
                    component = componentBuilder.build();
                }
            }
        }
    }
}
