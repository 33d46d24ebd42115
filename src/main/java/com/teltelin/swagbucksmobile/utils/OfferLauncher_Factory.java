/*
 * Dagger factory for OfferLauncher, whose one dependency is an AnalyticsService taken from a
 * provider. create wraps the provider, get asks it for a service on every call and passes that to
 * newInstance, and newInstance builds the launcher directly for callers that already hold a
 * service.
 */
package com.teltelin.swagbucksmobile.utils;

import unnamed.AnalyticsService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfferLauncher_Factory implements Factory<OfferLauncher> {
  /**
   * Kept as a provider rather than a resolved service, so which instance each launcher gets is
   * left to the provider at each get.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private OfferLauncher_Factory(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public OfferLauncher get() {
    return newInstance(analyticsServiceProvider.get());
  }

  public static OfferLauncher_Factory create(Provider<AnalyticsService> analyticsServiceProvider) {
    return new OfferLauncher_Factory(analyticsServiceProvider);
  }

  public static OfferLauncher newInstance(AnalyticsService analyticsService) {
    return new OfferLauncher(analyticsService);
  }
}
