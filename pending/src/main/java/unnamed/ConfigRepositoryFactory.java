/*
 * Dagger factory that builds a ConfigRepository from a Config and a PreferencesStore. Each get()
 * call reads both providers afresh and passes the values to newInstance, so nothing is cached
 * here. Any reuse of instances depends on how the supplied providers behave.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigRepositoryFactory implements Factory<ConfigRepository> {
  public final Provider<Config> firstProvider;

  public final Provider<PreferencesStore> secondProvider;

  public ConfigRepositoryFactory(Provider<Config> firstProvider, Provider<PreferencesStore> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ConfigRepository get() {
    // The providers are read in order, Config first and then PreferencesStore.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static ConfigRepositoryFactory create(Provider<Config> firstProvider,
      Provider<PreferencesStore> secondProvider) {
    return new ConfigRepositoryFactory(firstProvider, secondProvider);
  }

  public static ConfigRepository newInstance(Config first, PreferencesStore second) {
    return new ConfigRepository(first, second);
  }
}
