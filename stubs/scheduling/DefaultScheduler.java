// Stands in for Google DataTransport's DefaultScheduler: schedules events on its executor through
// the backends, the work scheduler and the event store.
package scheduling;

import backends.BackendRegistry;
import persistence.EventStore;
import synchronization.SynchronizationGuard;
import work.WorkScheduler;

import java.util.concurrent.Executor;

public final class DefaultScheduler implements SchedulerConfig {
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final WorkScheduler workScheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard guard;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore, SynchronizationGuard guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
