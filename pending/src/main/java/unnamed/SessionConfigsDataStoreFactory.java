/*
 * Dagger factory that wraps the qualified ValueStore of SessionConfigData in a new
 * SessionConfigsCache; its metadata marks the binding as singleton-scoped.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@QualifierMetadata("com.google.firebase.sessions.SessionConfigsDataStore")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class SessionConfigsDataStoreFactory implements Factory<SessionConfigsCache> {
  public final Provider<ValueStore<SessionConfigData>> dataStoreProvider;

  public SessionConfigsDataStoreFactory(Provider<ValueStore<SessionConfigData>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SessionConfigsCache get() {
    // Keeps no instance itself: every get looks up the provider again and builds a new cache.
    return newInstance(dataStoreProvider.get());
  }

  public static SessionConfigsDataStoreFactory create(Provider<ValueStore<SessionConfigData>> dataStoreProvider) {
    return new SessionConfigsDataStoreFactory(dataStoreProvider);
  }

  /**
   * Lets generated code build the cache from an already resolved store without a factory.
   */
  public static SessionConfigsCache newInstance(ValueStore<SessionConfigData> dataStore) {
    return new SessionConfigsCache(dataStore);
  }
}
