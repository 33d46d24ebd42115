package com.nortafen.m2m.internal.di.modules;

import android.content.Context;

import unnamed.Generated;
import static unnamed.GsonFactory.checkNotNull;
import unnamed.ProviderScope;
import unnamed.Provider2;
import unnamed.Injectable;

@Generated
@ProviderScope("javax.inject.Singleton")
@Injectable
public final class AppModule_AppContextFactory implements Provider2<Context> {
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
