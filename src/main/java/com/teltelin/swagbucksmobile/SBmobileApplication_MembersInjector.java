package com.teltelin.swagbucksmobile;

import com.google.firebase.appcheck.AppCheckProviderFactory;
import com.teltelin.core.shared.di.AppDispatchers;
import com.teltelin.core.shared.di.ApplicationScope;
import com.teltelin.core.shared.di.Dispatcher;
import com.teltelin.modules.shared.PreferencesStore;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.MyWorkerFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import unnamed.AppsFlyerCampaignListener;
import unnamed.AppsFlyerDeepLinkListener;
import unnamed.DeviceSignalProvider;
import unnamed.GimbalSdk;
import unnamed.BrazeManager;
import unnamed.RemoteConfigManager;

/**
 * Sets the application's injected fields. The dagger pass reads the qualifiers of the Kotlin
 * properties (appScope, ioDispatcher) from the inject methods here, as it does from the members
 * injector of any Kotlin class with @Inject properties.
 */
@QualifierMetadata({
    "com.teltelin.core.shared.di.ApplicationScope",
    "com.teltelin.core.shared.di.Dispatcher"
})
@DaggerGenerated
public final class SBmobileApplication_MembersInjector implements MembersInjector<SBmobileApplication> {
  private final Provider<MyWorkerFactory> workerFactoryProvider;

  private final Provider<AppsFlyerDeepLinkListener> appsFlyerDeepLinkListenerProvider;

  private final Provider<AppsFlyerCampaignListener> appsFlyerCustomConversionListenerProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<GimbalSdk> gimbalSdkProvider;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  private final Provider<BrazeManager> pushNotificationManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<DeviceSignalProvider> deviceSignalProvider;

  private final Provider<AppCheckProviderFactory> appCheckProviderFactoryProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SBmobileApplication_MembersInjector(Provider<MyWorkerFactory> workerFactoryProvider,
      Provider<AppsFlyerDeepLinkListener> appsFlyerDeepLinkListenerProvider,
      Provider<AppsFlyerCampaignListener> appsFlyerCustomConversionListenerProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<GimbalSdk> gimbalSdkProvider, Provider<PreferencesStore> preferencesStoreProvider,
      Provider<BrazeManager> pushNotificationManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<DeviceSignalProvider> deviceSignalProvider,
      Provider<AppCheckProviderFactory> appCheckProviderFactoryProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.appsFlyerDeepLinkListenerProvider = appsFlyerDeepLinkListenerProvider;
    this.appsFlyerCustomConversionListenerProvider = appsFlyerCustomConversionListenerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.gimbalSdkProvider = gimbalSdkProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.deviceSignalProvider = deviceSignalProvider;
    this.appCheckProviderFactoryProvider = appCheckProviderFactoryProvider;
    this.appScopeProvider = appScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<SBmobileApplication> create(
      Provider<MyWorkerFactory> workerFactoryProvider,
      Provider<AppsFlyerDeepLinkListener> appsFlyerDeepLinkListenerProvider,
      Provider<AppsFlyerCampaignListener> appsFlyerCustomConversionListenerProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<GimbalSdk> gimbalSdkProvider, Provider<PreferencesStore> preferencesStoreProvider,
      Provider<BrazeManager> pushNotificationManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<DeviceSignalProvider> deviceSignalProvider,
      Provider<AppCheckProviderFactory> appCheckProviderFactoryProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SBmobileApplication_MembersInjector(workerFactoryProvider, appsFlyerDeepLinkListenerProvider, appsFlyerCustomConversionListenerProvider, preferenceManagerProvider, gimbalSdkProvider, preferencesStoreProvider, pushNotificationManagerProvider, remoteConfigManagerProvider, deviceSignalProvider, appCheckProviderFactoryProvider, appScopeProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(SBmobileApplication instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectAppsFlyerDeepLinkListener(instance, appsFlyerDeepLinkListenerProvider.get());
    injectAppsFlyerCustomConversionListener(instance, appsFlyerCustomConversionListenerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectGimbalSdk(instance, gimbalSdkProvider.get());
    injectPreferencesStore(instance, preferencesStoreProvider.get());
    injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectDeviceSignalProvider(instance, deviceSignalProvider.get());
    injectAppCheckProviderFactory(instance, appCheckProviderFactoryProvider.get());
    injectAppScope(instance, appScopeProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.SBmobileApplication.workerFactory")
  public static void injectWorkerFactory(SBmobileApplication instance,
      MyWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.SBmobileApplication.appsFlyerDeepLinkListener")
  public static void injectAppsFlyerDeepLinkListener(SBmobileApplication instance,
      AppsFlyerDeepLinkListener appsFlyerDeepLinkListener) {
    instance.appsFlyerDeepLinkListener = appsFlyerDeepLinkListener;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.SBmobileApplication.appsFlyerCustomConversionListener")
  public static void injectAppsFlyerCustomConversionListener(SBmobileApplication instance,
      AppsFlyerCampaignListener appsFlyerCustomConversionListener) {
    instance.appsFlyerCustomConversionListener = appsFlyerCustomConversionListener;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.SBmobileApplication.preferenceManager")
  public static void injectPreferenceManager(SBmobileApplication instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.SBmobileApplication.gimbalSdk")
  public static void injectGimbalSdk(SBmobileApplication instance, GimbalSdk gimbalSdk) {
    instance.gimbalSdk = gimbalSdk;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.SBmobileApplication.preferencesStore")
  public static void injectPreferencesStore(SBmobileApplication instance,
      PreferencesStore preferencesStore) {
    instance.preferencesStore = preferencesStore;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.SBmobileApplication.pushNotificationManager")
  public static void injectPushNotificationManager(SBmobileApplication instance,
      BrazeManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.SBmobileApplication.remoteConfigManager")
  public static void injectRemoteConfigManager(SBmobileApplication instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.SBmobileApplication.deviceSignalProvider")
  public static void injectDeviceSignalProvider(SBmobileApplication instance,
      DeviceSignalProvider deviceSignalProvider) {
    instance.deviceSignalProvider = deviceSignalProvider;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.SBmobileApplication.appCheckProviderFactory")
  public static void injectAppCheckProviderFactory(SBmobileApplication instance,
      AppCheckProviderFactory appCheckProviderFactory) {
    instance.appCheckProviderFactory = appCheckProviderFactory;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.SBmobileApplication.appScope")
  @ApplicationScope
  public static void injectAppScope(SBmobileApplication instance, CoroutineScope appScope) {
    instance.appScope = appScope;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.SBmobileApplication.ioDispatcher")
  @Dispatcher(appDispatcher = AppDispatchers.IO)
  public static void injectIoDispatcher(SBmobileApplication instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
