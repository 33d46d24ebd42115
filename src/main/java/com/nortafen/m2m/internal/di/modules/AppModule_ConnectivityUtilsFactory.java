package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.util.ConnectivityUtils;

import unnamed.Generated;
import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@Generated
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class AppModule_ConnectivityUtilsFactory implements Factory<ConnectivityUtils> {
  public final AppModule module;

  public AppModule_ConnectivityUtilsFactory(AppModule module) {
    this.module = module;
  }

  public static ConnectivityUtils proxyProvideConnectivityUtils(AppModule instance) {
    return checkNotNull(instance.provideConnectivityUtils());
  }

  public static AppModule_ConnectivityUtilsFactory create(AppModule module) {
    return new AppModule_ConnectivityUtilsFactory(module);
  }

  @Override
  public ConnectivityUtils get() {
    return proxyProvideConnectivityUtils(this.module);
  }
}
