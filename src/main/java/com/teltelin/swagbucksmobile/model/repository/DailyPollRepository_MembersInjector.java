package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import unnamed.Generated;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@Generated
public final class DailyPollRepository_MembersInjector implements MembersInjector<DailyPollRepository> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private DailyPollRepository_MembersInjector(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<DailyPollRepository> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new DailyPollRepository_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(DailyPollRepository instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.model.repository.DailyPollRepository.preferenceManager")
  public static void injectPreferenceManager(DailyPollRepository instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
