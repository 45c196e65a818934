// Stands in for Google DataTransport's DaggerTransportRuntimeComponent.Builder: build() wires the
// runtime graph for the application context through RuntimeFactory's three roles
// (event store, scheduler, runtime) and hands out one runtime.
package transport.runtime;

import android.content.Context;
import android.os.SystemClock;

import backends.BackendRegistry;
import inject.Factory;
import inject.InjectionProvider;
import persistence.EventStoreConfig;
import persistence.SchemaManager;
import synchronization.SynchronizationGuard;
import time.Clock;
import work.Scheduler;
import work.WorkInitializer;
import work.WorkScheduler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Builds and caches one runtime per component, but its backend registry, work scheduler and
 * synchronization guard are empty implementations, unlike DataTransport's, which look up backends,
 * schedule uploads and guard access to the event store.
 */
public final class RuntimeComponentBuilder {
    public Context applicationContext;

    public RuntimeComponent build() {
        if (applicationContext == null) throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        Clock wallClock = System::currentTimeMillis;
        Clock uptimeClock = SystemClock::elapsedRealtime;
        Executor executor = Executors.newSingleThreadExecutor();
        String packageName = applicationContext.getPackageName();
        InjectionProvider eventStore = new RuntimeFactory(() -> wallClock, () -> uptimeClock,
                (Factory) EventStoreConfig::new, SchemaManager::new, () -> packageName, 2);
        BackendRegistry backends = new BackendRegistry() { };
        WorkScheduler workScheduler = new WorkScheduler() { };
        SynchronizationGuard guard = new SynchronizationGuard() { };
        RuntimeFactory scheduler = new RuntimeFactory(() -> executor, () -> backends,
                (Factory) () -> workScheduler, eventStore, () -> guard, 1);
        RuntimeFactory runtime = new RuntimeFactory(() -> wallClock, () -> uptimeClock, scheduler,
                WorkInitializer::new, () -> new Scheduler(executor), 0);
        Object[] single = new Object[1];
        // Dagger's DoubleCheck: the runtime is built once.
        return new RuntimeComponent(() -> {
            synchronized (single) {
                if (single[0] == null) single[0] = runtime.get();
                return single[0];
            }
        });
    }
}
