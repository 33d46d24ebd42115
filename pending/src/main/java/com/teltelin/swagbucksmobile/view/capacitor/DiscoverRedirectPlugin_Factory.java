package com.teltelin.swagbucksmobile.view.capacitor;

import unnamed.Factory;
import unnamed.Generated;
import unnamed.Injectable;
import unnamed.ProviderScope;
import unnamed.Provider;
import unnamed.RemoteConfigManager;

@Generated
@ProviderScope
@Injectable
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
