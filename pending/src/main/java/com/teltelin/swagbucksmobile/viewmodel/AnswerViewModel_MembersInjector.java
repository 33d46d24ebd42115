/*
 * Injects an AppPreferenceManager into an AnswerViewModel that already exists. create wraps a
 * provider, and each injectMembers call asks that provider for an instance and passes it to the
 * static injectPreferenceManager, which writes the view model's preferenceManager field.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerViewModel_MembersInjector implements MembersInjector<AnswerViewModel> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public AnswerViewModel_MembersInjector(Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<AnswerViewModel> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new AnswerViewModel_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(AnswerViewModel instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(AnswerViewModel instance,
      AppPreferenceManager preferenceManager) {
    // This is a plain field write, so the field cannot be private, and a second injection
    // overwrites the first value.
    instance.preferenceManager = preferenceManager;
  }
}
