/*
 * Injection factory that builds an EventStore from a wall clock, a monotonic clock, a store
 * config, a schema manager and a backend name. get resolves the first four providers and builds a
 * new EventStore on every call, but passes the name provider itself, so the name is looked up
 * later by EventStore. create and newInstance are static routes to the same construction.
 */
package unnamed;

import javax.inject.Provider;

/**
 * The qualifier metadata names the wall-time, monotonic and Named qualifiers that tell the two
 * clocks and the string apart.
 */
@TransportQualifierMetadata({"com.google.android.datatransport.runtime.time.WallTime", "com.google.android.datatransport.runtime.time.Monotonic", "javax.inject.Named"})
@TransportScopeMetadata("javax.inject.Singleton")
@TransportDaggerGenerated
public final class SchedulingConfig_Factory implements TransportFactory<EventStore> {
    public final Provider<Clock> wallClockProvider;
    public final Provider<Clock> monotonicClockProvider;
    public final Provider<EventStoreConfig> eventStoreProvider;
    public final Provider<SchemaManager> configProvider;
    public final Provider<String> backendNameProvider;

    public SchedulingConfig_Factory(Provider<Clock> wallClockProvider,
            Provider<Clock> monotonicClockProvider, Provider<EventStoreConfig> eventStoreProvider,
            Provider<SchemaManager> configProvider, Provider<String> backendNameProvider) {
        this.wallClockProvider = wallClockProvider;
        this.monotonicClockProvider = monotonicClockProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
        this.backendNameProvider = backendNameProvider;
    }

    @Override
    public EventStore get() {
        return newInstance(wallClockProvider.get(), monotonicClockProvider.get(), eventStoreProvider.get(), configProvider.get(), backendNameProvider);
    }

    public static SchedulingConfig_Factory create(Provider<Clock> wallClockProvider,
            Provider<Clock> monotonicClockProvider, Provider<EventStoreConfig> eventStoreProvider,
            Provider<SchemaManager> configProvider, Provider<String> backendNameProvider) {
        return new SchedulingConfig_Factory(wallClockProvider, monotonicClockProvider, eventStoreProvider, configProvider, backendNameProvider);
    }

    // eventStore and config arrive as Object and are cast to EventStoreConfig and SchemaManager;
    // any other type throws ClassCastException.
    public static EventStore newInstance(Clock wallClock, Clock monotonicClock, Object eventStore, Object config,
            Provider<String> backendName) {
        return new EventStore(wallClock, monotonicClock, (EventStoreConfig) eventStore, (SchemaManager) config, backendName);
    }
}
