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
public final class MagicReceiptsRedirectPlugin_Factory implements Factory<MagicReceiptsRedirectPlugin> {
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private MagicReceiptsRedirectPlugin_Factory(
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public MagicReceiptsRedirectPlugin get() {
    return newInstance(remoteConfigManagerProvider.get());
  }

  public static MagicReceiptsRedirectPlugin_Factory create(
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new MagicReceiptsRedirectPlugin_Factory(remoteConfigManagerProvider);
  }

  public static MagicReceiptsRedirectPlugin newInstance(RemoteConfigManager remoteConfigManager) {
    return new MagicReceiptsRedirectPlugin(remoteConfigManager);
  }
}
