/*
 * Fills the single injected field of AdjustCallSetup, preferenceManager. The value comes either
 * from the stored provider through injectMembers or from a value the caller passes to the static
 * setter.
 */
package com.teltelin.swagbucksmobile.view.ads.gimbal.adjust;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdjustCallSetup_MembersInjector implements MembersInjector<AdjustCallSetup> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public AdjustCallSetup_MembersInjector(Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<AdjustCallSetup> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new AdjustCallSetup_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(AdjustCallSetup instance) {
    // get() is called on each injection, so re-injecting an object replaces its preference manager
    // with whatever the provider returns at that time.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(AdjustCallSetup instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
