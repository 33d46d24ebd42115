package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.AnalyticsProvider;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;

import javax.inject.Provider;

import unnamed.Generated;
import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@Generated
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class AnalyticsModule_AnalyticsFactory implements Factory<Analytics> {
  public final AnalyticsModule module;

  public final Provider<AnalyticsProvider> analyticsProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public AnalyticsModule_AnalyticsFactory(AnalyticsModule module,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  public static Analytics proxyProvideAnalytics(AnalyticsModule instance,
      AnalyticsProvider analyticsProvider, AbTestsManager abTestsManager) {
    return checkNotNull(instance.provideAnalytics(analyticsProvider, abTestsManager));
  }

  public static AnalyticsModule_AnalyticsFactory create(AnalyticsModule module,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    return new AnalyticsModule_AnalyticsFactory(module, analyticsProvider, abTestsManagerProvider);
  }

  @Override
  public Analytics get() {
    return proxyProvideAnalytics(this.module, this.analyticsProvider.get(), this.abTestsManagerProvider.get());
  }
}
