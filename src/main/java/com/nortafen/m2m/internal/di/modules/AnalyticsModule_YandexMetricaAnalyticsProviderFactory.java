/*
 * Dagger factory that builds the analytics provider. Each get() pulls Context, LocalData,
 * ConnectivityUtils and DebugUtils from their providers and hands them to
 * AnalyticsModule.yandexMetricaAnalyticsProvider. The factory keeps no instance of its own, so
 * every get() runs the module method again.
 */
package com.nortafen.m2m.internal.di.modules;

import android.content.Context;

import com.nortafen.m2m.internal.analytics.yandex.YandexMetricaAnalyticsProvider;
import com.nortafen.m2m.internal.data.LocalData;
import com.nortafen.m2m.internal.util.ConnectivityUtils;
import com.nortafen.m2m.internal.util.DebugUtils;

import javax.inject.Provider;

import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Metadata for Dagger's processing: the binding is in Singleton scope and has no qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_YandexMetricaAnalyticsProviderFactory implements Factory<YandexMetricaAnalyticsProvider> {
  /**
   * Module instance whose provider method does the actual construction.
   */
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
    // Dependencies are resolved at call time, in the order context, localData, connectivityUtils,
    // debugUtils.
    return provideYandexMetricaAnalyticsProvider(module, contextProvider.get(), localDataProvider.get(), connectivityUtilsProvider.get(), debugUtilsProvider.get());
  }

  /**
   * Static way to build the factory from the module and the four dependency providers.
   */
  public static AnalyticsModule_YandexMetricaAnalyticsProviderFactory create(
      AnalyticsModule module, Provider<Context> contextProvider,
      Provider<LocalData> localDataProvider, Provider<ConnectivityUtils> connectivityUtilsProvider,
      Provider<DebugUtils> debugUtilsProvider) {
    return new AnalyticsModule_YandexMetricaAnalyticsProviderFactory(module, contextProvider, localDataProvider, connectivityUtilsProvider, debugUtilsProvider);
  }

  /**
   * Takes dependencies that are already resolved. checkNotNullFromProvides throws if the module
   * method returns null, because the binding is not nullable.
   */
  public static YandexMetricaAnalyticsProvider provideYandexMetricaAnalyticsProvider(
      AnalyticsModule instance, Context context, LocalData localData,
      ConnectivityUtils connectivityUtils, DebugUtils debugUtils) {
    return Preconditions.checkNotNullFromProvides(instance.yandexMetricaAnalyticsProvider(context, localData, connectivityUtils, debugUtils));
  }
}
