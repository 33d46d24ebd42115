/*
 * Fills the preferenceManager field of an OfferLauncher created elsewhere; injectMembers reads a
 * value from the provider on each call and passes it to the static setter, which other code can
 * also call with a ready value.
 */
package com.teltelin.swagbucksmobile.utils;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferLauncher_MembersInjector implements MembersInjector<OfferLauncher> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public OfferLauncher_MembersInjector(Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<OfferLauncher> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new OfferLauncher_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(OfferLauncher instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(OfferLauncher instance,
      AppPreferenceManager preferenceManager) {
    // Any earlier value is overwritten, and no null check is made.
    instance.preferenceManager = preferenceManager;
  }
}
