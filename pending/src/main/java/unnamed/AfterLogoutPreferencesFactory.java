/*
 * Dagger factory that builds AppPreferences from six providers. Neither create nor the constructor
 * resolves anything: they only store the providers. Each get call then pulls one instance from
 * every provider and passes them to newInstance. newInstance calls the AppPreferences constructor
 * directly, so this factory builds a new object on every get call.
 */
package unnamed;

import com.teltelin.core.shared.AppBuildConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("com.teltelin.core.datastore.AfterLogoutPreferences")
@QualifierMetadata
@DaggerGenerated
public final class AfterLogoutPreferencesFactory implements Factory<AppPreferences> {
  public final Provider<NetworkApi> settingsProvider;

  /**
   * Two providers share the PreferencesStore type, so their order in the constructor, create and
   * newInstance decides which store becomes the primary argument and which the secondary.
   */
  public final Provider<PreferencesStore> dataStoreProvider;

  public final Provider<PreferencesStore> secondaryStoreProvider;

  public final Provider<SessionManager> sessionProvider;

  public final Provider<BaseUrlInterceptorSource> cacheProvider;

  public final Provider<AppBuildConfig> buildConfigProvider;

  public AfterLogoutPreferencesFactory(Provider<NetworkApi> settingsProvider,
      Provider<PreferencesStore> dataStoreProvider,
      Provider<PreferencesStore> secondaryStoreProvider,
      Provider<SessionManager> sessionProvider, Provider<BaseUrlInterceptorSource> cacheProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.settingsProvider = settingsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.secondaryStoreProvider = secondaryStoreProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public AppPreferences get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order
    // and any side effects of their get calls happen in that order.
    return newInstance(settingsProvider.get(), dataStoreProvider.get(), secondaryStoreProvider.get(), sessionProvider.get(), cacheProvider.get(), buildConfigProvider.get());
  }

  public static AfterLogoutPreferencesFactory create(
      Provider<NetworkApi> settingsProvider,
      Provider<PreferencesStore> dataStoreProvider,
      Provider<PreferencesStore> secondaryStoreProvider, Provider<SessionManager> sessionProvider,
      Provider<BaseUrlInterceptorSource> cacheProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new AfterLogoutPreferencesFactory(settingsProvider, dataStoreProvider, secondaryStoreProvider, sessionProvider, cacheProvider, buildConfigProvider);
  }

  public static AppPreferences newInstance(NetworkApi settings, PreferencesStore dataStore,
      PreferencesStore secondaryStore, SessionManager session, BaseUrlInterceptorSource cache,
      AppBuildConfig buildConfig) {
    return new AppPreferences(settings, dataStore, secondaryStore, session, cache, buildConfig);
  }
}
