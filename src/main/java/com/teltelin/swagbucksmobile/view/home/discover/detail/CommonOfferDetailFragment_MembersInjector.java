package com.teltelin.swagbucksmobile.view.home.discover.detail;

import unnamed.AnalyticsTracker;
import unnamed.Generated;
import unnamed.AppsFlyerAnalyticsService;
import unnamed.DeviceSignalProvider;
import com.teltelin.modules.shared.PreferencesStore;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@Generated
@DaggerGenerated
public final class CommonOfferDetailFragment_MembersInjector implements MembersInjector<CommonOfferDetailFragment> {
  public final Provider<PreferencesStore> preferencesStoreProvider;

  public final Provider<AnalyticsTracker> analyticsServiceProvider;

  public final Provider<AppsFlyerAnalyticsService> appsFlyerAnalyticsServiceProvider;

  public final Provider<DeviceSignalProvider> deviceSignalProviderProvider;

  public CommonOfferDetailFragment_MembersInjector(Provider<PreferencesStore> preferencesStoreProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<AppsFlyerAnalyticsService> appsFlyerAnalyticsServiceProvider,
      Provider<DeviceSignalProvider> deviceSignalProviderProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.appsFlyerAnalyticsServiceProvider = appsFlyerAnalyticsServiceProvider;
    this.deviceSignalProviderProvider = deviceSignalProviderProvider;
  }

  public static MembersInjector<CommonOfferDetailFragment> create(
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<AppsFlyerAnalyticsService> appsFlyerAnalyticsServiceProvider,
      Provider<DeviceSignalProvider> deviceSignalProviderProvider) {
    return new CommonOfferDetailFragment_MembersInjector(preferencesStoreProvider, analyticsServiceProvider, appsFlyerAnalyticsServiceProvider, deviceSignalProviderProvider);
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.discover.detail.CommonOfferDetailFragment.analyticsService")
  public static void injectAnalyticsService(CommonOfferDetailFragment instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.discover.detail.CommonOfferDetailFragment.appsFlyerAnalyticsService")
  public static void injectAppsFlyerAnalyticsService(CommonOfferDetailFragment instance,
      AppsFlyerAnalyticsService appsFlyerAnalyticsService) {
    instance.appsFlyerAnalyticsService = appsFlyerAnalyticsService;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.discover.detail.CommonOfferDetailFragment.deviceSignalProvider")
  public static void injectDeviceSignalProvider(CommonOfferDetailFragment instance,
      DeviceSignalProvider deviceSignalProvider) {
    instance.deviceSignalProvider = deviceSignalProvider;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.discover.detail.CommonOfferDetailFragment.preferencesStore")
  public static void injectPreferencesStore(CommonOfferDetailFragment instance,
      PreferencesStore preferencesStore) {
    instance.preferencesStore = preferencesStore;
  }

  @Override
  public void injectMembers(CommonOfferDetailFragment instance) {
    injectPreferencesStore(instance, preferencesStoreProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectAppsFlyerAnalyticsService(instance, appsFlyerAnalyticsServiceProvider.get());
    injectDeviceSignalProvider(instance, deviceSignalProviderProvider.get());
  }
}
