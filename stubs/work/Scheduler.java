// Stands in for Google DataTransport's WorkInitializer (the bundled code names it Scheduler): on
// start it makes sure every stored transport context has its upload scheduled, on executor.
package work;

import java.util.concurrent.Executor;

public class Scheduler {
    public final Executor executor;

    public Scheduler(Executor executor) {
        this.executor = executor;
    }

    /** The stand-in event store keeps no contexts, so there is no upload to schedule. */
    public void ensureContextsScheduled() {
    }
}
