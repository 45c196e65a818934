/*
 * Builds one of three objects, chosen by type: 0 gives a TransportRuntime, 1 a DefaultScheduler,
 * and any other value a LocalEventStore. Each get() call resolves the providers it needs in field
 * order and builds a new instance. The field names fit type 0; for the other types the same five
 * providers supply other things, such as an Executor from wallClockProvider for type 1.
 */
package transport.runtime;

import java.util.concurrent.Executor;

import backends.BackendRegistry;
import inject.Factory;
import persistence.EventStore;
import persistence.EventStoreConfig;
import persistence.LocalEventStore;
import persistence.SchemaManager;
import inject.InjectionProvider;
import scheduling.DefaultScheduler;
import scheduling.SchedulerConfig;
import synchronization.SynchronizationGuard;
import time.Clock;
import work.Scheduler;
import work.WorkInitializer;
import work.WorkScheduler;

public final class RuntimeFactory implements Factory {
    public final int type;
    public final InjectionProvider wallClockProvider;
    public final InjectionProvider uptimeClockProvider;
    public final InjectionProvider configProvider;
    public final InjectionProvider initializerProvider;
    /**
     * In the default case this is passed unresolved to LocalEventStore, which receives the
     * provider itself rather than a value from it.
     */
    public final InjectionProvider schedulerProvider;

    public RuntimeFactory(
            InjectionProvider wallClockProvider, InjectionProvider uptimeClockProvider,
            Factory configProvider, InjectionProvider initializerProvider,
            InjectionProvider schedulerProvider, int type) {
        this.type = type;
        this.wallClockProvider = wallClockProvider;
        this.uptimeClockProvider = uptimeClockProvider;
        // This compiles because Factory is a subtype of InjectionProvider, so any Factory,
        // including another RuntimeFactory, can serve as a provider here.
        this.configProvider = configProvider;
        this.initializerProvider = initializerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        // A provider that returns the wrong type makes the matching cast throw ClassCastException.
        switch (this.type) {
            case 0 -> {
                Clock wallClock = (Clock) wallClockProvider.get();
                Clock uptimeClock = (Clock) uptimeClockProvider.get();
                SchedulerConfig schedulerConfig = (SchedulerConfig) configProvider.get();
                WorkInitializer workInitializer = (WorkInitializer) initializerProvider.get();
                Scheduler scheduler = (Scheduler) schedulerProvider.get();
                return new TransportRuntime(
                        wallClock, uptimeClock, schedulerConfig, workInitializer,
                        scheduler);
            }
            case 1 -> {
                Executor executor = (Executor) wallClockProvider.get();
                return new DefaultScheduler(executor, (BackendRegistry) uptimeClockProvider.get(), (WorkScheduler) configProvider.get(),
                        (EventStore) initializerProvider.get(), (SynchronizationGuard) schedulerProvider.get());
            }
            default -> {
                Clock clock1 = (Clock) wallClockProvider.get();
                Clock clock2 = (Clock) uptimeClockProvider.get();
                Object config = configProvider.get();
                Object schema = initializerProvider.get();
                return new LocalEventStore(clock1, clock2, (EventStoreConfig) config, (SchemaManager) schema,
                        schedulerProvider);
            }
        }
    }
}
