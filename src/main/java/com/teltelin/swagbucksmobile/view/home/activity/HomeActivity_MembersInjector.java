/*
 * Fills a HomeActivity's injectable fields from fourteen providers that are held in public final
 * fields. injectMembers first passes the message dialog and preference manager values to
 * BaseActivity_MembersInjector. It then calls one static setter per remaining provider, in the
 * order the providers are declared. Each setter carries an @InjectedFieldSignature naming the
 * fully qualified field it writes, and it assigns that field directly, so the fields cannot be
 * private. The preference manager reaches the activity only through the base-class setter.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.teltelin.modules.shared.PreferencesStore;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import javax.inject.Provider;
import unnamed.AnalyticsService;
import unnamed.AppLinks;
import unnamed.GimbalSdk;
import unnamed.HomeNavigator;
import com.teltelin.swagbucksmobile.view.home.navigation.HomeNavigationController;
import unnamed.IdentifyUserUseCase;
import unnamed.LogoutUseCase;
import unnamed.MessageDialog;
import unnamed.PromoContentReceiver;
import unnamed.RemoteConfigManager;
import unnamed.TapjoySdk;

/**
 * The annotations on the class are metadata read by Dagger. They do not change how injectMembers
 * runs.
 */
@DaggerGenerated
@QualifierMetadata
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Yields a MessageDialog, and its value goes to the base-class message dialog setter.
   */
  public final Provider<MessageDialog> androidInjector;

  /**
   * Read once, for the BaseActivity preference manager field.
   */
  public final Provider<AppPreferenceManager> preferenceManager;

  public final Provider<HomeNavigator> homeNavigator;

  public final Provider<RemoteConfigManager> remoteConfigManager;

  public final Provider<AppLinks> appLinks;

  public final Provider<PromoContentReceiver> promoContentReceiver;

  public final Provider<TapjoySdk> tapjoySdk;

  /**
   * Its value goes to the denyPermission field through injectDenyPermission.
   */
  public final Provider<DenyPermissionAlertMsg> denyPermission;

  public final Provider<GimbalSdk> gimbalSdk;

  public final Provider<PreferencesStore> preferencesStore;

  public final Provider<AppUpdateManager> appUpdateManager;

  public final Provider<AnalyticsService> analyticsService;

  public final Provider<IdentifyUserUseCase> identifyUserUseCase;

  public final Provider<LogoutUseCase> logoutUseCase;

  /**
   * Assigns the fourteen providers in parameter order and calls no get(), so dependencies are
   * resolved only when injectMembers runs.
   */
  public HomeActivity_MembersInjector(Provider<MessageDialog> androidInjector,
      Provider<AppPreferenceManager> preferenceManager, Provider<HomeNavigator> homeNavigator,
      Provider<RemoteConfigManager> remoteConfigManager, Provider<AppLinks> appLinks,
      
      Provider<PromoContentReceiver> promoContentReceiver,
      Provider<TapjoySdk> tapjoySdk,
      
      Provider<DenyPermissionAlertMsg> denyPermission,
      Provider<GimbalSdk> gimbalSdk,
      Provider<PreferencesStore> preferencesStore, Provider<AppUpdateManager> appUpdateManager,
      Provider<AnalyticsService> analyticsService,
      Provider<IdentifyUserUseCase> identifyUserUseCase, Provider<LogoutUseCase> logoutUseCase) {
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
   * Static factory that forwards all fourteen providers to the constructor unchanged and returns
   * the injector as a MembersInjector.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<MessageDialog> androidInjector,
      Provider<AppPreferenceManager> preferenceManager, Provider<HomeNavigator> homeNavigator,
      Provider<RemoteConfigManager> remoteConfigManager, Provider<AppLinks> appLinks,
      
      Provider<PromoContentReceiver> promoContentReceiver,
      Provider<TapjoySdk> tapjoySdk,
      
      Provider<DenyPermissionAlertMsg> denyPermission,
      Provider<GimbalSdk> gimbalSdk,
      Provider<PreferencesStore> preferencesStore, Provider<AppUpdateManager> appUpdateManager,
      Provider<AnalyticsService> analyticsService,
      Provider<IdentifyUserUseCase> identifyUserUseCase,
      Provider<LogoutUseCase> logoutUseCase) {
    return new HomeActivity_MembersInjector(androidInjector, preferenceManager, homeNavigator, remoteConfigManager, appLinks,
        promoContentReceiver,
        tapjoySdk,
        denyPermission,
        gimbalSdk, preferencesStore, appUpdateManager, analyticsService, identifyUserUseCase, logoutUseCase);
  }

  /**
   * The annotation records the field this setter writes. The method body is a single assignment
   * with no null check.
   */
  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.analyticsService")
  public static void injectAnalyticsService(HomeActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.appLinks")
  public static void injectAppLinks(HomeActivity instance, AppLinks appLinks) {
    instance.appLinks = appLinks;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.appUpdateManager")
  public static void injectAppUpdateManager(HomeActivity instance, AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.denyPermission")
  public static void injectDenyPermission(HomeActivity instance,
      DenyPermissionAlertMsg denyPermission) {
    instance.denyPermission = denyPermission;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.gimbalSdk")
  public static void injectGimbalSdk(HomeActivity instance, GimbalSdk gimbalSdk) {
    instance.gimbalSdk = gimbalSdk;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.homeNavigator")
  public static void injectHomeNavigator(HomeActivity instance, HomeNavigator homeNavigator) {
    instance.homeNavigator = homeNavigator;
  }

  /**
   * Has the same shape as the other setters. It writes the navigationController field from
   * whatever value the caller passes.
   */
  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.navigationController")
  public static void injectNavigationController(HomeActivity instance,
      HomeNavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.identifyUserUseCase")
  public static void injectIdentifyUserUseCase(HomeActivity instance,
      IdentifyUserUseCase identifyUserUseCase) {
    instance.identifyUserUseCase = identifyUserUseCase;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.logoutUseCase")
  public static void injectLogoutUseCase(HomeActivity instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.preferencesStore")
  public static void injectPreferencesStore(HomeActivity instance,
      PreferencesStore preferencesStore) {
    instance.preferencesStore = preferencesStore;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.promoContentReceiver")
  public static void injectPromoContentReceiver(HomeActivity instance,
      PromoContentReceiver promoContentReceiver) {
    instance.promoContentReceiver = promoContentReceiver;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.remoteConfigManager")
  public static void injectRemoteConfigManager(HomeActivity instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.activity.HomeActivity.tapjoySdk")
  public static void injectTapjoySdk(HomeActivity instance, TapjoySdk tapjoySdk) {
    instance.tapjoySdk = tapjoySdk;
  }

  /**
   * Base-class fields are set first, in line with the JSR-330 rule that supertype members are
   * injected before subtype members. Each provider is read exactly once here. If one get() throws,
   * the fields after it are left unset.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, androidInjector.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManager.get());
    // From here on, each subclass field gets a fresh get() from its own provider, in declaration
    // order.
    injectHomeNavigator(instance, homeNavigator.get());
    injectRemoteConfigManager(instance, remoteConfigManager.get());
    injectAppLinks(instance, appLinks.get());
    injectPromoContentReceiver(instance, promoContentReceiver.get());
    injectTapjoySdk(instance, tapjoySdk.get());
    injectDenyPermission(instance, denyPermission.get());
    injectGimbalSdk(instance, gimbalSdk.get());
    injectPreferencesStore(instance, preferencesStore.get());
    injectAppUpdateManager(instance, appUpdateManager.get());
    injectAnalyticsService(instance, analyticsService.get());
    injectIdentifyUserUseCase(instance, identifyUserUseCase.get());
    injectLogoutUseCase(instance, logoutUseCase.get());
  }
}
