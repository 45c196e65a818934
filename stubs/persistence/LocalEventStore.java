// Stands in for Google DataTransport's SQLiteEventStore; this plain stand-in stores no events.
package persistence;

import inject.InjectionProvider;
import time.Clock;

/**
 * Keeps only its arguments; DataTransport's SQLiteEventStore stores events in SQLite.
 */
public final class LocalEventStore implements EventStore {
    public final Clock wallClock;
    public final Clock clock;
    public final EventStoreConfig config;
    public final SchemaManager schemaManager;
    public final InjectionProvider packageName;

    public LocalEventStore(Clock wallClock, Clock clock, EventStoreConfig config, SchemaManager schemaManager, InjectionProvider packageName) {
        this.wallClock = wallClock;
        this.clock = clock;
        this.config = config;
        this.schemaManager = schemaManager;
        this.packageName = packageName;
    }
}
