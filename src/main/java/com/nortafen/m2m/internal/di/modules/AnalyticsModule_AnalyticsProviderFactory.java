package com.nortafen.m2m.internal.di.modules;

import android.content.Context;

import com.nortafen.m2m.internal.analytics.AnalyticsProvider;
import com.nortafen.m2m.internal.data.LocalData;
import com.nortafen.m2m.internal.util.ConnectivityUtils;
import com.nortafen.m2m.internal.util.DebugUtils;

import javax.inject.Provider;

import unnamed.Generated;
import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@Generated
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class AnalyticsModule_AnalyticsProviderFactory implements Factory<AnalyticsProvider> {
  public final AnalyticsModule module;

  public final Provider<Context> contextProvider;

  public final Provider<LocalData> localDataProvider;

  public final Provider<ConnectivityUtils> connectivityUtilsProvider;

  public final Provider<DebugUtils> debugUtilsProvider;

  public AnalyticsModule_AnalyticsProviderFactory(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<LocalData> localDataProvider,
      Provider<ConnectivityUtils> connectivityUtilsProvider,
      Provider<DebugUtils> debugUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localDataProvider = localDataProvider;
    this.connectivityUtilsProvider = connectivityUtilsProvider;
    this.debugUtilsProvider = debugUtilsProvider;
  }

  public static AnalyticsProvider proxyProvideAnalyticsProvider(AnalyticsModule instance,
      Context context, LocalData localData, ConnectivityUtils connectivityUtils,
      DebugUtils debugUtils) {
    return checkNotNull(instance.provideAnalyticsProvider(context, localData, connectivityUtils, debugUtils));
  }

  public static AnalyticsModule_AnalyticsProviderFactory create(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<LocalData> localDataProvider,
      Provider<ConnectivityUtils> connectivityUtilsProvider,
      Provider<DebugUtils> debugUtilsProvider) {
    return new AnalyticsModule_AnalyticsProviderFactory(module, contextProvider, localDataProvider, connectivityUtilsProvider, debugUtilsProvider);
  }

  @Override
  public AnalyticsProvider get() {
    return proxyProvideAnalyticsProvider(this.module, this.contextProvider.get(), this.localDataProvider.get(), this.connectivityUtilsProvider.get(), this.debugUtilsProvider.get());
  }
}
