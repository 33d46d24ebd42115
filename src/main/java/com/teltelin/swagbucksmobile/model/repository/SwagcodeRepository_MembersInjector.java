package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import unnamed.Generated;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@Generated
public final class SwagcodeRepository_MembersInjector implements MembersInjector<SwagcodeRepository> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private SwagcodeRepository_MembersInjector(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<SwagcodeRepository> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new SwagcodeRepository_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(SwagcodeRepository instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.model.repository.SwagcodeRepository.preferenceManager")
  public static void injectPreferenceManager(SwagcodeRepository instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
