/*
 * Builds a CashbackPopupHelper by handing an AppPreferenceManager and an AnalyticsService to
 * AppModule.provideCashbackPopupHelper. get() fetches both dependencies from their providers on
 * each call, the preference manager first and then analytics, which matches the module method's
 * parameter order. The static create builds the factory. The static provideCashbackPopupHelper
 * serves callers that already hold both objects.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import unnamed.AnalyticsService;
import unnamed.CashbackPopupHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideCashbackPopupHelperFactory implements Factory<CashbackPopupHelper> {
  private final AppModule module;

  private final Provider<AppPreferenceManager> preferencesManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private AppModule_ProvideCashbackPopupHelperFactory(AppModule module,
      Provider<AppPreferenceManager> preferencesManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public CashbackPopupHelper get() {
    // Both providers are asked again on every call and nothing is cached, so repeated calls get
    // whatever the providers and the module return each time.
    return provideCashbackPopupHelper(module, preferencesManagerProvider.get(), analyticsServiceProvider.get());
  }

  public static AppModule_ProvideCashbackPopupHelperFactory create(AppModule module,
      Provider<AppPreferenceManager> preferencesManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AppModule_ProvideCashbackPopupHelperFactory(module, preferencesManagerProvider, analyticsServiceProvider);
  }

  public static CashbackPopupHelper provideCashbackPopupHelper(AppModule instance,
      AppPreferenceManager preferencesManager, AnalyticsService analyticsService) {
    // If the module returns a null helper, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideCashbackPopupHelper(preferencesManager, analyticsService));
  }
}
