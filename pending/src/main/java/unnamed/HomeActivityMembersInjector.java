package unnamed;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

/**
 * Sets HomeActivity's injected fields from fourteen providers. One instance can serve many
 * activities, because each injection calls get() again.
 */
@DaggerGenerated
@QualifierMetadata
public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Named androidInjector but supplies the MessageDialog that the base-activity setter receives.
   */
  public final Provider3<MessageDialog> androidInjector;

  public final Provider3<AppPreferenceManager> preferenceManager;

  public final Provider3<HomeNavigator> homeNavigator;

  public final Provider3<RemoteConfigManager> remoteConfigManager;

  public final Provider3<AppLinks> appLinks;

  public final Provider3<PromoContentReceiver> promoContentReceiver;

  public final Provider3<TapjoySdk> tapjoySdk;

  public final Provider3<DenyPermissionAlertMsg> denyPermission;

  public final Provider3<GimbalSdk> gimbalSdk;

  public final Provider3<PreferencesStore> preferencesStore;

  public final Provider3<AppUpdateHelper> appUpdateManager;

  public final Provider3<AnalyticsTracker> analyticsService;

  public final Provider3<IdentifyUserUseCase> identifyUserUseCase;

  public final Provider3<LogoutUseCase> logoutUseCase;

  public HomeActivityMembersInjector(Provider3<MessageDialog> androidInjector,
      Provider3<AppPreferenceManager> preferenceManager, Provider3<HomeNavigator> homeNavigator,
      Provider3<RemoteConfigManager> remoteConfigManager, Provider3<AppLinks> appLinks,
      Provider3<PromoContentReceiver> promoContentReceiver, Provider3<TapjoySdk> tapjoySdk,
      Provider3<DenyPermissionAlertMsg> denyPermission, Provider3<GimbalSdk> gimbalSdk,
      Provider3<PreferencesStore> preferencesStore, Provider3<AppUpdateHelper> appUpdateManager,
      Provider3<AnalyticsTracker> analyticsService,
      Provider3<IdentifyUserUseCase> identifyUserUseCase, Provider3<LogoutUseCase> logoutUseCase) {
    this.androidInjector = androidInjector;
    this.preferenceManager = preferenceManager;
    this.homeNavigator = homeNavigator;
    this.remoteConfigManager = remoteConfigManager;
    this.appLinks = appLinks;
    this.promoContentReceiver = promoContentReceiver;
    this.tapjoySdk = tapjoySdk;
    this.denyPermission = denyPermission;
    this.gimbalSdk = gimbalSdk;
    this.preferencesStore = preferencesStore;
    this.appUpdateManager = appUpdateManager;
    this.analyticsService = analyticsService;
    this.identifyUserUseCase = identifyUserUseCase;
    this.logoutUseCase = logoutUseCase;
  }

  /**
   * Arguments are positional and must follow the constructor's order.
   */
  public static MembersInjector<HomeActivity> create(
      Provider3<MessageDialog> androidInjector,
      Provider3<AppPreferenceManager> preferenceManager, Provider3<HomeNavigator> homeNavigator,
      Provider3<RemoteConfigManager> remoteConfigManager, Provider3<AppLinks> appLinks,
      Provider3<PromoContentReceiver> promoContentReceiver, Provider3<TapjoySdk> tapjoySdk,
      Provider3<DenyPermissionAlertMsg> denyPermission, Provider3<GimbalSdk> gimbalSdk,
      Provider3<PreferencesStore> preferencesStore, Provider3<AppUpdateHelper> appUpdateManager,
      Provider3<AnalyticsTracker> analyticsService,
      Provider3<IdentifyUserUseCase> identifyUserUseCase,
      Provider3<LogoutUseCase> logoutUseCase) {
    return new HomeActivityMembersInjector(androidInjector, preferenceManager, homeNavigator, remoteConfigManager, appLinks, promoContentReceiver, tapjoySdk, denyPermission, gimbalSdk, preferencesStore, appUpdateManager, analyticsService, identifyUserUseCase, logoutUseCase);
  }

  /**
   * The string names the exact HomeActivity field. Renaming that field means updating this string.
   * The field must stay public because this class lives in another package.
   */
  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.analyticsService")
  public static void setAnalyticsService(HomeActivity instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.appLinks")
  public static void setAppLinks(HomeActivity instance, AppLinks appLinks) {
    instance.appLinks = appLinks;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.appUpdateManager")
  public static void setAppUpdateManager(HomeActivity instance, AppUpdateHelper appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.denyPermission")
  public static void setDenyPermission(HomeActivity instance,
      DenyPermissionAlertMsg denyPermission) {
    instance.denyPermission = denyPermission;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.gimbalSdk")
  public static void setGimbalSdk(HomeActivity instance, GimbalSdk gimbalSdk) {
    instance.gimbalSdk = gimbalSdk;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.homeNavigator")
  public static void setHomeNavigator(HomeActivity instance, HomeNavigator homeNavigator) {
    instance.homeNavigator = homeNavigator;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.identifyUserUseCase")
  public static void setIdentifyUserUseCase(HomeActivity instance,
      IdentifyUserUseCase identifyUserUseCase) {
    instance.identifyUserUseCase = identifyUserUseCase;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.logoutUseCase")
  public static void setLogoutUseCase(HomeActivity instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.preferencesStore")
  public static void setPreferencesStore(HomeActivity instance,
      PreferencesStore preferencesStore) {
    instance.preferencesStore = preferencesStore;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.promoContentReceiver")
  public static void setPromoContentReceiver(HomeActivity instance,
      PromoContentReceiver promoContentReceiver) {
    instance.promoContentReceiver = promoContentReceiver;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.remoteConfigManager")
  public static void setRemoteConfigManager(HomeActivity instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.tapjoySdk")
  public static void setTapjoySdk(HomeActivity instance, TapjoySdk tapjoySdk) {
    instance.tapjoySdk = tapjoySdk;
  }

  /**
   * Fields are set one at a time. If a provider's get() throws, the fields already set keep their
   * values and the rest stay unset.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // Base-class fields are filled before HomeActivity's own fields.
    BaseActivityInjector.injectMessageDialog(instance, androidInjector.get());
    BaseActivityInjector.injectPreferenceManager(instance, preferenceManager.get());
    // Whether a value is shared or fresh per activity depends on each provider's scope, not on
    // this class.
    setHomeNavigator(instance, homeNavigator.get());
    setRemoteConfigManager(instance, remoteConfigManager.get());
    setAppLinks(instance, appLinks.get());
    setPromoContentReceiver(instance, promoContentReceiver.get());
    setTapjoySdk(instance, tapjoySdk.get());
    setDenyPermission(instance, denyPermission.get());
    setGimbalSdk(instance, gimbalSdk.get());
    setPreferencesStore(instance, preferencesStore.get());
    setAppUpdateManager(instance, appUpdateManager.get());
    setAnalyticsService(instance, analyticsService.get());
    setIdentifyUserUseCase(instance, identifyUserUseCase.get());
    setLogoutUseCase(instance, logoutUseCase.get());
  }
}
