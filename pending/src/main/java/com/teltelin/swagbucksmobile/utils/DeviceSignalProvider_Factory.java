/*
 * Builds DeviceSignalProvider instances for Dagger from five injected dependencies: the preference
 * manager, IpProvider, GoogleAdvertisersId, DeviceCharacteristics and a CoroutineScope. Dagger
 * calls create once with a Provider for each dependency, then calls get whenever an instance is
 * needed. get resolves every Provider at that moment and hands the values to newInstance, which
 * calls the constructor. The factory keeps no instance of its own, so every get call builds a new
 * DeviceSignalProvider; the Singleton scope recorded in the metadata has to be applied by whatever
 * wraps this factory.
 */
package com.teltelin.swagbucksmobile.utils;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManagerInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.teltelin.swagbucksmobile.di.AppModule.ApplicationScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceSignalProvider_Factory implements Factory<DeviceSignalProvider> {
  private final Provider<AppPreferenceManagerInterface> preferenceManagerProvider;

  private final Provider<IpProvider> ipProvider;

  private final Provider<GoogleAdvertisersId> googleAdvertisersIdProvider;

  private final Provider<DeviceCharacteristics> deviceCharacteristicsProvider;

  // Supplies the CoroutineScope that the provider receives as its last constructor argument.
  private final Provider<CoroutineScope> scopeProvider;

  private DeviceSignalProvider_Factory(
      Provider<AppPreferenceManagerInterface> preferenceManagerProvider,
      Provider<IpProvider> ipProvider, Provider<GoogleAdvertisersId> googleAdvertisersIdProvider,
      Provider<DeviceCharacteristics> deviceCharacteristicsProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.ipProvider = ipProvider;
    this.googleAdvertisersIdProvider = googleAdvertisersIdProvider;
    this.deviceCharacteristicsProvider = deviceCharacteristicsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DeviceSignalProvider get() {
    // The five arguments must stay in the same order as the parameters of newInstance; each
    // Provider.get runs again on every call, so a change in a dependency's binding shows up in the
    // next instance built.
    return newInstance(preferenceManagerProvider.get(), ipProvider.get(), googleAdvertisersIdProvider.get(), deviceCharacteristicsProvider.get(), scopeProvider.get());
  }

  public static DeviceSignalProvider_Factory create(
      Provider<AppPreferenceManagerInterface> preferenceManagerProvider,
      Provider<IpProvider> ipProvider, Provider<GoogleAdvertisersId> googleAdvertisersIdProvider,
      Provider<DeviceCharacteristics> deviceCharacteristicsProvider,
      Provider<CoroutineScope> scopeProvider) {
    // Stores Providers rather than ready values, so no dependency is resolved until get is called.
    return new DeviceSignalProvider_Factory(preferenceManagerProvider, ipProvider, googleAdvertisersIdProvider, deviceCharacteristicsProvider, scopeProvider);
  }

  public static DeviceSignalProvider newInstance(
      AppPreferenceManagerInterface preferenceManager, IpProvider ipProvider,
      GoogleAdvertisersId googleAdvertisersId, DeviceCharacteristics deviceCharacteristics,
      CoroutineScope scope) {
    // Lets callers such as tests pass already built dependencies straight to the constructor
    // without going through any Provider.
    return new DeviceSignalProvider(preferenceManager, ipProvider, googleAdvertisersId, deviceCharacteristics, scope);
  }
}
