package unnamed;

import com.teltelin.swagbucksmobile.view.home.discover.detail.CommonOfferDetailFragment;

@Generated
@Injectable
public final class CommonOfferDetailFragmentInjector implements MembersInjector<CommonOfferDetailFragment> {
  public final Provider3<PreferencesStore> preferencesStoreProvider;

  public final Provider3<AnalyticsTracker> analyticsServiceProvider;

  public final Provider3<AppsFlyerAnalyticsService> appsFlyerAnalyticsServiceProvider;

  public final Provider3<DeviceSignalProvider> deviceSignalProviderProvider;

  public CommonOfferDetailFragmentInjector(Provider3<PreferencesStore> preferencesStoreProvider,
      Provider3<AnalyticsTracker> analyticsServiceProvider,
      Provider3<AppsFlyerAnalyticsService> appsFlyerAnalyticsServiceProvider,
      Provider3<DeviceSignalProvider> deviceSignalProviderProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.appsFlyerAnalyticsServiceProvider = appsFlyerAnalyticsServiceProvider;
    this.deviceSignalProviderProvider = deviceSignalProviderProvider;
  }

  public static MembersInjector<CommonOfferDetailFragment> create(
      Provider3<PreferencesStore> preferencesStoreProvider,
      Provider3<AnalyticsTracker> analyticsServiceProvider,
      Provider3<AppsFlyerAnalyticsService> appsFlyerAnalyticsServiceProvider,
      Provider3<DeviceSignalProvider> deviceSignalProviderProvider) {
    return new CommonOfferDetailFragmentInjector(preferencesStoreProvider, analyticsServiceProvider, appsFlyerAnalyticsServiceProvider, deviceSignalProviderProvider);
  }

  @FieldSignature("com.teltelin.swagbucksmobile.view.home.discover.detail.CommonOfferDetailFragment.analyticsService")
  public static void injectAnalyticsService(CommonOfferDetailFragment instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @FieldSignature("com.teltelin.swagbucksmobile.view.home.discover.detail.CommonOfferDetailFragment.appsFlyerAnalyticsService")
  public static void injectAppsFlyerAnalyticsService(CommonOfferDetailFragment instance,
      AppsFlyerAnalyticsService appsFlyerAnalyticsService) {
    instance.appsFlyerAnalyticsService = appsFlyerAnalyticsService;
  }

  @FieldSignature("com.teltelin.swagbucksmobile.view.home.discover.detail.CommonOfferDetailFragment.deviceSignalProvider")
  public static void injectDeviceSignalProvider(CommonOfferDetailFragment instance,
      DeviceSignalProvider deviceSignalProvider) {
    instance.deviceSignalProvider = deviceSignalProvider;
  }

  @FieldSignature("com.teltelin.swagbucksmobile.view.home.discover.detail.CommonOfferDetailFragment.preferencesStore")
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
