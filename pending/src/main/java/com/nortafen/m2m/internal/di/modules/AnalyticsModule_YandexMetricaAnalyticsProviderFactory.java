package com.nortafen.m2m.internal.di.modules;

import android.content.Context;

import com.nortafen.m2m.internal.analytics.yandex.YandexMetricaAnalyticsProvider;
import com.nortafen.m2m.internal.data.LocalData;
import com.nortafen.m2m.internal.util.ConnectivityUtils;
import com.nortafen.m2m.internal.util.DebugUtils;

import javax.inject.Provider;

import unnamed.awh;
import unnamed.b2g;
import unnamed.gig;
import unnamed.s25;
import unnamed.ve7;

/**
 * Factory that builds the provider from injected dependencies, resolving each Provider on every
 * get call.
 */
@awh("javax.inject.Singleton")
@gig
@s25
public final class AnalyticsModule_YandexMetricaAnalyticsProviderFactory implements ve7<YandexMetricaAnalyticsProvider> {
  public final AnalyticsModule module;

  public final Provider<Context> contextProvider;

  public final Provider<LocalData> localDataProvider;

  public final Provider<ConnectivityUtils> connectivityUtilsProvider;

  public final Provider<DebugUtils> debugUtilsProvider;

  public AnalyticsModule_YandexMetricaAnalyticsProviderFactory(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<LocalData> localDataProvider,
      Provider<ConnectivityUtils> connectivityUtilsProvider,
      Provider<DebugUtils> debugUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localDataProvider = localDataProvider;
    this.connectivityUtilsProvider = connectivityUtilsProvider;
    this.debugUtilsProvider = debugUtilsProvider;
  }

  @Override
  public YandexMetricaAnalyticsProvider get() {
    // Each get resolves the four providers and delegates to the module method, so any caching
    // depends on the surrounding scope.
    return provideYandexMetricaAnalyticsProvider(module, contextProvider.get(), localDataProvider.get(), connectivityUtilsProvider.get(), debugUtilsProvider.get());
  }

  public static AnalyticsModule_YandexMetricaAnalyticsProviderFactory create(
      AnalyticsModule module, Provider<Context> contextProvider,
      Provider<LocalData> localDataProvider, Provider<ConnectivityUtils> connectivityUtilsProvider,
      Provider<DebugUtils> debugUtilsProvider) {
    return new AnalyticsModule_YandexMetricaAnalyticsProviderFactory(module, contextProvider, localDataProvider, connectivityUtilsProvider, debugUtilsProvider);
  }

  /**
   * The module's result is passed through b2g.f before being returned.
   */
  public static YandexMetricaAnalyticsProvider provideYandexMetricaAnalyticsProvider(
      AnalyticsModule instance, Context context, LocalData localData,
      ConnectivityUtils connectivityUtils, DebugUtils debugUtils) {
    return b2g.f(instance.yandexMetricaAnalyticsProvider(context, localData, connectivityUtils, debugUtils));
  }
}
