package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.util.DebugUtils;

import unnamed.Generated;
import static unnamed.GsonFactory.checkNotNull;
import unnamed.ProviderScope;
import unnamed.Provider2;
import unnamed.Injectable;

@Generated
@ProviderScope("javax.inject.Singleton")
@Injectable
public final class AppModule_DebugUtilsFactory implements Provider2<DebugUtils> {
  public final AppModule module;

  public AppModule_DebugUtilsFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_DebugUtilsFactory create(AppModule module) {
    return new AppModule_DebugUtilsFactory(module);
  }

  public static DebugUtils proxyProvideDebugUtils(AppModule instance) {
    return checkNotNull(instance.provideDebugUtils());
  }

  @Override
  public DebugUtils get() {
    return proxyProvideDebugUtils(this.module);
  }
}
