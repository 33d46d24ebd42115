/*
 * Fills a GameFragment's injected fields from seven instance providers. The constructor or the
 * static create method only stores the providers, and injectMembers asks each one for an instance
 * at injection time and assigns it. The first four fields are set through the base fragment's
 * injector helpers, and the three fields that belong to GameFragment itself are set through this
 * class's static inject methods. Since get is called on every injection, each provider decides
 * whether injected instances are shared or fresh.
 */
package unnamed;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.capacitor.BaseCapacitorFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.home.discover.games.GameFragment;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class GameFragmentMembersInjectorFactory implements MembersInjector<GameFragment> {
  /**
   * Providers are held instead of instances, so no dependency is resolved until injectMembers
   * runs.
   */
  public final InstanceProvider<AppPreferenceManager> preferenceManagerProvider;

  public final InstanceProvider<DeepLinksReceiver> deepLinksReceiverProvider;

  public final InstanceProvider<PromoContentReceiver> promoContentReceiverProvider;

  public final InstanceProvider<RemoteConfigManager> remoteConfigManagerProvider;

  public final InstanceProvider<MessageDialog> messageDialogProvider;

  public final InstanceProvider<AnalyticsTracker> analyticsServiceProvider;

  public final InstanceProvider<DeviceSignalProvider> deviceSignalProviderProvider;

  public GameFragmentMembersInjectorFactory(
      InstanceProvider<AppPreferenceManager> preferenceManagerProvider,
      InstanceProvider<DeepLinksReceiver> deepLinksReceiverProvider,
      InstanceProvider<PromoContentReceiver> promoContentReceiverProvider,
      InstanceProvider<RemoteConfigManager> remoteConfigManagerProvider,
      InstanceProvider<MessageDialog> messageDialogProvider,
      InstanceProvider<AnalyticsTracker> analyticsServiceProvider,
      InstanceProvider<DeviceSignalProvider> deviceSignalProviderProvider) {
    // The constructor only stores the providers and calls none of them, so building the injector
    // creates no dependency.
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.deepLinksReceiverProvider = deepLinksReceiverProvider;
    this.promoContentReceiverProvider = promoContentReceiverProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.messageDialogProvider = messageDialogProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.deviceSignalProviderProvider = deviceSignalProviderProvider;
  }

  /**
   * Static factory that forwards the seven providers, in the same order, to the constructor.
   */
  public static MembersInjector<GameFragment> create(
      InstanceProvider<AppPreferenceManager> preferenceManagerProvider,
      InstanceProvider<DeepLinksReceiver> deepLinksReceiverProvider,
      InstanceProvider<PromoContentReceiver> promoContentReceiverProvider,
      InstanceProvider<RemoteConfigManager> remoteConfigManagerProvider,
      InstanceProvider<MessageDialog> messageDialogProvider,
      InstanceProvider<AnalyticsTracker> analyticsServiceProvider,
      InstanceProvider<DeviceSignalProvider> deviceSignalProviderProvider) {
    return new GameFragmentMembersInjectorFactory(preferenceManagerProvider, deepLinksReceiverProvider, promoContentReceiverProvider, remoteConfigManagerProvider, messageDialogProvider, analyticsServiceProvider, deviceSignalProviderProvider);
  }

  @Override
  public void injectMembers(GameFragment instance) {
    // Base-class fields are set first through the base fragment's injector, so their assignment
    // logic is shared with that injector rather than repeated here.
    BaseCapacitorFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseCapacitorFragment_MembersInjector.injectDeepLinksReceiver(instance, deepLinksReceiverProvider.get());
    BaseCapacitorFragment_MembersInjector.injectPromoContentReceiver(instance, promoContentReceiverProvider.get());
    BaseCapacitorFragment_MembersInjector.injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    // The remaining three fields are declared on GameFragment itself and are assigned through the
    // static helpers below.
    injectMessageDialog(instance, messageDialogProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectDeviceSignalProvider(instance, deviceSignalProviderProvider.get());
  }

  /**
   * The annotation records the fully qualified field this helper writes. Being public and static,
   * it can be called without an instance of this injector.
   */
  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.discover.games.GameFragment.analyticsService")
  public static void injectAnalyticsService(GameFragment instance,
      AnalyticsTracker analyticsService) {
    // This overwrites any value already in the field, so injecting twice leaves the instance from
    // the second call.
    instance.analyticsService = analyticsService;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.discover.games.GameFragment.deviceSignalProvider")
  public static void injectDeviceSignalProvider(GameFragment instance,
      DeviceSignalProvider deviceSignalProvider) {
    instance.deviceSignalProvider = deviceSignalProvider;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.discover.games.GameFragment.messageDialog")
  public static void injectMessageDialog(GameFragment instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }
}
