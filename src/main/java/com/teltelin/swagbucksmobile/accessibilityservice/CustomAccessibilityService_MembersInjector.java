/*
 * Fills three fields of a CustomAccessibilityService: a MerchantDao, an AnalyticsService and an
 * AppPreferenceManager. injectMembers takes each value from its provider and hands it to a static
 * setter that writes the field directly, so those fields must be visible from this package. Each
 * static setter can also be called alone to set just its one field.
 */
package com.teltelin.swagbucksmobile.accessibilityservice;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.MerchantDao;

import unnamed.AnalyticsService;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
public final class CustomAccessibilityService_MembersInjector implements MembersInjector<CustomAccessibilityService> {
  private final Provider<MerchantDao> merchantDaoProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AppPreferenceManager> mPreferenceManagerProvider;

  private CustomAccessibilityService_MembersInjector(Provider<MerchantDao> merchantDaoProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AppPreferenceManager> mPreferenceManagerProvider) {
    this.merchantDaoProvider = merchantDaoProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
  }

  public static MembersInjector<CustomAccessibilityService> create(
      Provider<MerchantDao> merchantDaoProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AppPreferenceManager> mPreferenceManagerProvider) {
    return new CustomAccessibilityService_MembersInjector(merchantDaoProvider, analyticsServiceProvider, mPreferenceManagerProvider);
  }

  /**
   * Hilt_CustomAccessibilityService guards its injection request with an injected flag and makes
   * it from onCreate before the platform onCreate runs, so the fields are set once per instance at
   * that point.
   */
  @Override
  public void injectMembers(CustomAccessibilityService instance) {
    // Order is merchant DAO, then analytics, then preferences. Each provider is asked just before
    // its field is written, so if a provider throws, the fields after it stay unset.
    injectMerchantDao(instance, merchantDaoProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
  }

  /**
   * The annotation names the target field; the setter writes it with no null check.
   */
  @InjectedFieldSignature("com.teltelin.swagbucksmobile.accessibilityservice.CustomAccessibilityService.merchantDao")
  public static void injectMerchantDao(CustomAccessibilityService instance,
      MerchantDao merchantDao) {
    instance.merchantDao = merchantDao;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.accessibilityservice.CustomAccessibilityService.analyticsService")
  public static void injectAnalyticsService(CustomAccessibilityService instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.accessibilityservice.CustomAccessibilityService.mPreferenceManager")
  public static void injectMPreferenceManager(CustomAccessibilityService instance,
      AppPreferenceManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }
}
