package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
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
public final class AnalyticsModule_AnalyticsManagerFactory implements Factory<AnalyticsManager> {
  public final AnalyticsModule module;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<LocalData> localDataProvider;

  public AnalyticsModule_AnalyticsManagerFactory(AnalyticsModule module,
      Provider<Analytics> analyticsProvider, Provider<LocalData> localDataProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.localDataProvider = localDataProvider;
  }

  public static AnalyticsManager proxyProvideAnalyticsManager(AnalyticsModule instance,
      Analytics analytics, LocalData localData) {
    return checkNotNull(instance.provideAnalyticsManager(analytics, localData));
  }

  public static AnalyticsModule_AnalyticsManagerFactory create(AnalyticsModule module,
      Provider<Analytics> analyticsProvider, Provider<LocalData> localDataProvider) {
    return new AnalyticsModule_AnalyticsManagerFactory(module, analyticsProvider, localDataProvider);
  }

  @Override
  public AnalyticsManager get() {
    return proxyProvideAnalyticsManager(this.module, this.analyticsProvider.get(), this.localDataProvider.get());
  }
}
