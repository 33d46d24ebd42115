package unnamed;

import com.teltelin.core.shared.AppBuildConfig;

/**
 * Dagger factory for AppPreferences. Each get() resolves all six providers again and constructs a
 * new instance; scoping is left to the component.
 */
@ScopeMetadata("com.teltelin.core.datastore.AfterLogoutPreferences")
@QualifierMetadata
@DaggerGenerated
public final class AfterLogoutPreferencesFactory implements Factory<AppPreferences> {
  public final Provider3<NetworkApi> settingsProvider;

  public final Provider3<PreferencesStore> dataStoreProvider;

  public final Provider3<PreferencesStore> secondaryStoreProvider;

  public final Provider3<SessionManager> sessionProvider;

  public final Provider3<BaseUrlInterceptorSource> cacheProvider;

  public final Provider3<AppBuildConfig> buildConfigProvider;

  public AfterLogoutPreferencesFactory(Provider3<NetworkApi> settingsProvider,
      Provider3<PreferencesStore> dataStoreProvider,
      Provider3<PreferencesStore> secondaryStoreProvider,
      Provider3<SessionManager> sessionProvider, Provider3<BaseUrlInterceptorSource> cacheProvider,
      Provider3<AppBuildConfig> buildConfigProvider) {
    this.settingsProvider = settingsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.secondaryStoreProvider = secondaryStoreProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public AppPreferences get() {
    // Providers are passed in constructor-parameter order. The two PreferencesStore providers
    // share a type, so swapping them would still compile.
    return newInstance(settingsProvider.get(), dataStoreProvider.get(), secondaryStoreProvider.get(), sessionProvider.get(), cacheProvider.get(), buildConfigProvider.get());
  }

  public static AfterLogoutPreferencesFactory create(
      Provider3<NetworkApi> settingsProvider,
      Provider3<PreferencesStore> dataStoreProvider,
      Provider3<PreferencesStore> secondaryStoreProvider, Provider3<SessionManager> sessionProvider,
      Provider3<BaseUrlInterceptorSource> cacheProvider,
      Provider3<AppBuildConfig> buildConfigProvider) {
    return new AfterLogoutPreferencesFactory(settingsProvider, dataStoreProvider, secondaryStoreProvider, sessionProvider, cacheProvider, buildConfigProvider);
  }

  /**
   * Builds without providers, using the same argument order as the AppPreferences constructor.
   */
  public static AppPreferences newInstance(NetworkApi settings, PreferencesStore dataStore,
      PreferencesStore secondaryStore, SessionManager session, BaseUrlInterceptorSource cache,
      AppBuildConfig buildConfig) {
    return new AppPreferences(settings, dataStore, secondaryStore, session, cache, buildConfig);
  }
}
