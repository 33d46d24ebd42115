package com.teltelin.swagbucksmobile.view.capacitor;

import dagger.internal.Factory;
import unnamed.Generated;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import unnamed.RemoteConfigManager;

@Generated
@ScopeMetadata
@DaggerGenerated
public final class DiscoverRedirectPlugin_Factory implements Factory<DiscoverRedirectPlugin> {
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private DiscoverRedirectPlugin_Factory(Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public DiscoverRedirectPlugin get() {
    return newInstance(remoteConfigManagerProvider.get());
  }

  public static DiscoverRedirectPlugin_Factory create(
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new DiscoverRedirectPlugin_Factory(remoteConfigManagerProvider);
  }

  public static DiscoverRedirectPlugin newInstance(RemoteConfigManager remoteConfigManager) {
    return new DiscoverRedirectPlugin(remoteConfigManager);
  }
}
