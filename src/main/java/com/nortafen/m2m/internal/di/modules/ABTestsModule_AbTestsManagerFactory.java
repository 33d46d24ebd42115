package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.data.LocalData;

import javax.inject.Provider;

import unnamed.Generated;
import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@Generated
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ABTestsModule_AbTestsManagerFactory implements Factory<AbTestsManager> {
  public final ABTestsModule module;

  public final Provider<LocalData> localDataProvider;

  public ABTestsModule_AbTestsManagerFactory(ABTestsModule module,
      Provider<LocalData> localDataProvider) {
    this.module = module;
    this.localDataProvider = localDataProvider;
  }

  public static AbTestsManager proxyProvideAbTestsManager(ABTestsModule instance,
      LocalData localData) {
    return checkNotNull(instance.provideAbTestsManager(localData));
  }

  public static ABTestsModule_AbTestsManagerFactory create(ABTestsModule module,
      Provider<LocalData> localDataProvider) {
    return new ABTestsModule_AbTestsManagerFactory(module, localDataProvider);
  }

  @Override
  public AbTestsManager get() {
    return proxyProvideAbTestsManager(this.module, this.localDataProvider.get());
  }
}
