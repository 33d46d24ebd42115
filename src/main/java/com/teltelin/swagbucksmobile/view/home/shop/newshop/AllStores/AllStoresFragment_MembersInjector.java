package com.teltelin.swagbucksmobile.view.home.shop.newshop.AllStores;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsService;

/**
 * Injects the analytics service into an AllStoresFragment, reading the provider per injection.
 */
public final class AllStoresFragment_MembersInjector implements MembersInjector<AllStoresFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AllStoresFragment_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<AllStoresFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AllStoresFragment_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(AllStoresFragment instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(AllStoresFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
