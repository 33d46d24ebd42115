/*
 * Builds a GenderAndAgePickerViewModel through constructor injection with a single
 * AnalyticsService. create stores the provider, and each get call reads it once and passes the
 * value to newInstance. No field injection follows, so newInstance builds the view model exactly
 * as get does once the service has been resolved.
 */
package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding;

import unnamed.AnalyticsService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenderAndAgePickerViewModel_Factory implements Factory<GenderAndAgePickerViewModel> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private GenderAndAgePickerViewModel_Factory(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public GenderAndAgePickerViewModel get() {
    // The provider is read on every get call, so each new view model receives whatever the
    // provider returns at that moment.
    return newInstance(analyticsServiceProvider.get());
  }

  public static GenderAndAgePickerViewModel_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new GenderAndAgePickerViewModel_Factory(analyticsServiceProvider);
  }

  public static GenderAndAgePickerViewModel newInstance(AnalyticsService analyticsService) {
    return new GenderAndAgePickerViewModel(analyticsService);
  }
}
