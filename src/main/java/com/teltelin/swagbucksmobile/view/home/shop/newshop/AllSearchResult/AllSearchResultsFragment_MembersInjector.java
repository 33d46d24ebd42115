package com.teltelin.swagbucksmobile.view.home.shop.newshop.AllSearchResult;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.AnalyticsTracker;

/**
 * Injects the analytics tracker into an AllSearchResultsFragment, reading the provider per
 * injection.
 */
public final class AllSearchResultsFragment_MembersInjector implements MembersInjector<AllSearchResultsFragment> {
  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  public AllSearchResultsFragment_MembersInjector(Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<AllSearchResultsFragment> create(
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new AllSearchResultsFragment_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(AllSearchResultsFragment instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(AllSearchResultsFragment instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
