package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestLocationNotifyNetTask;

import javax.inject.Provider;

import unnamed.Generated;
import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@Generated
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ABTestsModule_AbTestLocationNotifyNetTaskFactory implements Factory<AbTestLocationNotifyNetTask> {
  public final ABTestsModule module;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<AbTestsConfigManager> abTestsConfigManagerProvider;

  public final Provider<Analytics> analyticsProvider;

  public ABTestsModule_AbTestLocationNotifyNetTaskFactory(ABTestsModule module,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AbTestsConfigManager> abTestsConfigManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.abTestsConfigManagerProvider = abTestsConfigManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AbTestLocationNotifyNetTask proxyProvideAbTestLocationNotifyNetTask(
      ABTestsModule instance, AbTestsManager abTestsManager,
      AbTestsConfigManager abTestsConfigManager, Analytics analytics) {
    return checkNotNull(instance.provideAbTestLocationNotifyNetTask(abTestsManager, abTestsConfigManager, analytics));
  }

  public static ABTestsModule_AbTestLocationNotifyNetTaskFactory create(ABTestsModule module,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AbTestsConfigManager> abTestsConfigManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new ABTestsModule_AbTestLocationNotifyNetTaskFactory(module, abTestsManagerProvider, abTestsConfigManagerProvider, analyticsProvider);
  }

  @Override
  public AbTestLocationNotifyNetTask get() {
    return proxyProvideAbTestLocationNotifyNetTask(this.module, this.abTestsManagerProvider.get(), this.abTestsConfigManagerProvider.get(), this.analyticsProvider.get());
  }
}
