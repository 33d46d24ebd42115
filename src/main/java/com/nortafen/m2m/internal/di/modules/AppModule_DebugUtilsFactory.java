package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.util.DebugUtils;

import unnamed.Generated;
import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@Generated
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class AppModule_DebugUtilsFactory implements Factory<DebugUtils> {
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
