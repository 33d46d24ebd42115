package com.nortafen.m2m.internal.di.modules;

import android.content.Context;

import unnamed.Generated;
import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@Generated
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class AppModule_AppContextFactory implements Factory<Context> {
  public final AppModule module;

  public AppModule_AppContextFactory(AppModule module) {
    this.module = module;
  }

  public static Context proxyProvideContext(AppModule instance) {
    return checkNotNull(instance.provideContext());
  }

  public static AppModule_AppContextFactory create(AppModule module) {
    return new AppModule_AppContextFactory(module);
  }

  @Override
  public Context get() {
    return proxyProvideContext(this.module);
  }
}
