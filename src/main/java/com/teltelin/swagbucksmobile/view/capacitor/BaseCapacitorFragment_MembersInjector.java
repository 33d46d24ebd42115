package com.teltelin.swagbucksmobile.view.capacitor;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import unnamed.DeepLinksReceiver;
import unnamed.Generated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;
import unnamed.PromoContentReceiver;
import javax.inject.Provider;
import unnamed.RemoteConfigManager;

@Generated
@DaggerGenerated
public final class BaseCapacitorFragment_MembersInjector implements MembersInjector<BaseCapacitorFragment> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<DeepLinksReceiver> deepLinksReceiverProvider;

  private final Provider<PromoContentReceiver> promoContentReceiverProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private BaseCapacitorFragment_MembersInjector(
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<DeepLinksReceiver> deepLinksReceiverProvider,
      Provider<PromoContentReceiver> promoContentReceiverProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.deepLinksReceiverProvider = deepLinksReceiverProvider;
    this.promoContentReceiverProvider = promoContentReceiverProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static MembersInjector<BaseCapacitorFragment> create(
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<DeepLinksReceiver> deepLinksReceiverProvider,
      Provider<PromoContentReceiver> promoContentReceiverProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new BaseCapacitorFragment_MembersInjector(preferenceManagerProvider, deepLinksReceiverProvider, promoContentReceiverProvider, remoteConfigManagerProvider);
  }

  @Override
  public void injectMembers(BaseCapacitorFragment instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectDeepLinksReceiver(instance, deepLinksReceiverProvider.get());
    injectPromoContentReceiver(instance, promoContentReceiverProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.capacitor.BaseCapacitorFragment.preferenceManager")
  public static void injectPreferenceManager(BaseCapacitorFragment instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.capacitor.BaseCapacitorFragment.deepLinksReceiver")
  public static void injectDeepLinksReceiver(BaseCapacitorFragment instance,
      DeepLinksReceiver deepLinksReceiver) {
    instance.deepLinksReceiver = deepLinksReceiver;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.capacitor.BaseCapacitorFragment.promoContentReceiver")
  public static void injectPromoContentReceiver(BaseCapacitorFragment instance,
      PromoContentReceiver promoContentReceiver) {
    instance.promoContentReceiver = promoContentReceiver;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.capacitor.BaseCapacitorFragment.remoteConfigManager")
  public static void injectRemoteConfigManager(BaseCapacitorFragment instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }
}
