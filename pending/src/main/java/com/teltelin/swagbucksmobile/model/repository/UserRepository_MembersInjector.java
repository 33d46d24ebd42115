package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import unnamed.gig;
import unnamed.neg;
import unnamed.s25;
import unnamed.xyc;
import unnamed.yea;

@gig
@s25
public final class UserRepository_MembersInjector implements xyc<UserRepository> {
  private final neg<AppPreferenceManager> preferenceManagerProvider;

  private UserRepository_MembersInjector(
      neg<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Holds only the provider; nothing is read from it until injectMembers runs.
   */
  public static xyc<UserRepository> create(
      neg<AppPreferenceManager> preferenceManagerProvider) {
    return new UserRepository_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(UserRepository instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  @yea("com.teltelin.swagbucksmobile.model.repository.UserRepository.preferenceManager")
  public static void injectPreferenceManager(UserRepository instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
