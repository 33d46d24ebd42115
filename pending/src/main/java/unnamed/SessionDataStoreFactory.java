/*
 * Dagger factory that builds a SessionDetailsStore from a coroutine context and a session-details
 * data store. get takes a value from each stored provider and passes both to newInstance, which
 * only calls the store's constructor. The static create method is how the factory itself is built.
 */
package unnamed;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * The qualifier names select which context binding and which data store binding are used, and the
 * scope marks the bound store as a singleton.
 */
@QualifierMetadata({"com.google.firebase.annotations.concurrent.Background", "com.google.firebase.sessions.SessionDetailsDataStore"})
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class SessionDataStoreFactory implements Factory<SessionDetailsStore> {
    public final Provider<CoroutineContext> coroutineContextProvider;
    public final Provider<DataStoreHandle<SessionDetails>> dataStoreProvider;

    public SessionDataStoreFactory(Provider<CoroutineContext> provider, Provider<DataStoreHandle<SessionDetails>> provider2) {
        this.coroutineContextProvider = provider;
        this.dataStoreProvider = provider2;
    }

    public static SessionDataStoreFactory create(Provider<CoroutineContext> provider, Provider<DataStoreHandle<SessionDetails>> provider2) {
        return new SessionDataStoreFactory(provider, provider2);
    }

    public static SessionDetailsStore newInstance(CoroutineContext coroutineContext, DataStoreHandle<SessionDetails> dataStore) {
        return new SessionDetailsStore(coroutineContext, dataStore);
    }

    @Override
    public SessionDetailsStore get() {
        // Both providers are asked again on every call, so any single-instance behaviour depends
        // on the scope the container applies.
        return newInstance(this.coroutineContextProvider.get(), this.dataStoreProvider.get());
    }
}
