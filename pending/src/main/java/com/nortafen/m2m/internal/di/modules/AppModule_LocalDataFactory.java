package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.data.LocalData;

import unnamed.Generated;
import static unnamed.GsonFactory.checkNotNull;
import unnamed.ProviderScope;
import unnamed.Provider2;
import unnamed.Injectable;

@Generated
@ProviderScope("javax.inject.Singleton")
@Injectable
public final class AppModule_LocalDataFactory implements Provider2<LocalData> {
  public final AppModule module;

  public AppModule_LocalDataFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_LocalDataFactory create(AppModule module) {
    return new AppModule_LocalDataFactory(module);
  }

  public static LocalData proxyProvideLocalData(AppModule instance) {
    return checkNotNull(instance.provideLocalData());
  }

  @Override
  public LocalData get() {
    return proxyProvideLocalData(this.module);
  }
}
