/*
 * Sets the preferenceManager field of a DailyPollViewModel that was built elsewhere. injectMembers
 * fetches one AppPreferenceManager per call and passes it to the static injectPreferenceManager,
 * which callers that already hold a resolved manager can also call directly.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyPollViewModel_MembersInjector implements MembersInjector<DailyPollViewModel> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public DailyPollViewModel_MembersInjector(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<DailyPollViewModel> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new DailyPollViewModel_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(DailyPollViewModel instance) {
    // The provider is asked again on every call, so whether two injections share one manager
    // depends on the provider's scope.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(DailyPollViewModel instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
