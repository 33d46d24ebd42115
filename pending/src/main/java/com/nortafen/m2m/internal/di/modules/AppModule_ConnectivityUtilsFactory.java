package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.util.ConnectivityUtils;

import unnamed.Generated;
import static unnamed.GsonFactory.checkNotNull;
import unnamed.ProviderScope;
import unnamed.Provider2;
import unnamed.Injectable;

@Generated
@ProviderScope("javax.inject.Singleton")
@Injectable
public final class AppModule_ConnectivityUtilsFactory implements Provider2<ConnectivityUtils> {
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
