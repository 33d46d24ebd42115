/*
 * Dagger factory that builds a DeviceSignalEnrichmentPlugin around a DeviceSignalProvider. The
 * empty QualifierMetadata and ScopeMetadata mean the dependency is unqualified and the factory
 * adds no scope; instances of the factory come only from create because the constructor is
 * private.
 */
package com.teltelin.swagbucksmobile.view.capacitor;

import com.teltelin.swagbucksmobile.utils.DeviceSignalProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceSignalEnrichmentPlugin_Factory implements Factory<DeviceSignalEnrichmentPlugin> {
  private final Provider<DeviceSignalProvider> deviceSignalProvider;

  private DeviceSignalEnrichmentPlugin_Factory(Provider<DeviceSignalProvider> deviceSignalProvider) {
    this.deviceSignalProvider = deviceSignalProvider;
  }

  @Override
  public DeviceSignalEnrichmentPlugin get() {
    return newInstance(deviceSignalProvider.get());
  }

  public static DeviceSignalEnrichmentPlugin_Factory create(
      Provider<DeviceSignalProvider> deviceSignalProvider) {
    return new DeviceSignalEnrichmentPlugin_Factory(deviceSignalProvider);
  }

  /**
   * Static entry for building the plugin directly from an already resolved DeviceSignalProvider,
   * without going through the Provider wrapper.
   */
  public static DeviceSignalEnrichmentPlugin newInstance(DeviceSignalProvider deviceSignalProvider) {
    return new DeviceSignalEnrichmentPlugin(deviceSignalProvider);
  }
}
