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
