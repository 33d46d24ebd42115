package com.teltelin.swagbucksmobile.view.capacitor;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import unnamed.DeviceSignalProvider;
import unnamed.Generated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;
import unnamed.MessageDialog;
import javax.inject.Provider;
import unnamed.RemoteConfigManager;

@Generated
@DaggerGenerated
public final class CapacitorFullScreenFragment_MembersInjector implements MembersInjector<CapacitorFullScreenFragment> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<MessageDialog> messageDialogsProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<DeviceSignalProvider> deviceSignalProvider;

  private CapacitorFullScreenFragment_MembersInjector(
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<MessageDialog> messageDialogsProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<DeviceSignalProvider> deviceSignalProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.messageDialogsProvider = messageDialogsProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.deviceSignalProvider = deviceSignalProvider;
  }

  public static MembersInjector<CapacitorFullScreenFragment> create(
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<MessageDialog> messageDialogsProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<DeviceSignalProvider> deviceSignalProvider) {
    return new CapacitorFullScreenFragment_MembersInjector(preferenceManagerProvider, messageDialogsProvider, remoteConfigManagerProvider, deviceSignalProvider);
  }

  @Override
  public void injectMembers(CapacitorFullScreenFragment instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectMessageDialogs(instance, messageDialogsProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectDeviceSignalProvider(instance, deviceSignalProvider.get());
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.capacitor.CapacitorFullScreenFragment.preferenceManager")
  public static void injectPreferenceManager(CapacitorFullScreenFragment instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.capacitor.CapacitorFullScreenFragment.messageDialogs")
  public static void injectMessageDialogs(CapacitorFullScreenFragment instance,
      MessageDialog messageDialogs) {
    instance.messageDialogs = messageDialogs;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.capacitor.CapacitorFullScreenFragment.remoteConfigManager")
  public static void injectRemoteConfigManager(CapacitorFullScreenFragment instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.capacitor.CapacitorFullScreenFragment.deviceSignalProvider")
  public static void injectDeviceSignalProvider(CapacitorFullScreenFragment instance,
      DeviceSignalProvider deviceSignalProvider) {
    instance.deviceSignalProvider = deviceSignalProvider;
  }
}
