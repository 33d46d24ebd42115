/*
 * Sets UserRepository's preferenceManager field after construction. injectMembers pulls a value
 * from the stored provider, while the static injectPreferenceManager lets UserRepository_Factory
 * assign a value it has already obtained; both paths end in the same single field write.
 */
package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

@QualifierMetadata
@DaggerGenerated
public final class UserRepository_MembersInjector implements MembersInjector<UserRepository> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private UserRepository_MembersInjector(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<UserRepository> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new UserRepository_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(UserRepository instance) {
    // Queries the provider on each call, so injecting the same repository twice may assign a
    // different preference manager.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.model.repository.UserRepository.preferenceManager")
  public static void injectPreferenceManager(UserRepository instance,
      AppPreferenceManager preferenceManager) {
    // Direct field write, which only compiles while preferenceManager is non-private and visible
    // from this package.
    instance.preferenceManager = preferenceManager;
  }
}
