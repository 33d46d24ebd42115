/*
 * Supplies SwagoRepository with its preferenceManager after the repository has been constructed.
 * injectMembers asks the stored provider for an AppPreferenceManager and passes it to the static
 * injectPreferenceManager, which assigns the field directly, so that field has to stay accessible
 * from this package.
 */
package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwagoRepository_MembersInjector implements MembersInjector<SwagoRepository> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public SwagoRepository_MembersInjector(Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<SwagoRepository> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new SwagoRepository_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(SwagoRepository instance) {
    // The provider is asked on every call, so whether several repositories share one manager
    // depends on how that provider is scoped.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(SwagoRepository instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
