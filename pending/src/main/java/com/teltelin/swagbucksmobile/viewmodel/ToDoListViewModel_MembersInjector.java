package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToDoListViewModel_MembersInjector implements MembersInjector<ToDoListViewModel> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public ToDoListViewModel_MembersInjector(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<ToDoListViewModel> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new ToDoListViewModel_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(ToDoListViewModel instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(ToDoListViewModel instance,
      AppPreferenceManager preferenceManager) {
    // Any earlier value in the field is replaced without a check, and a null from the provider is
    // stored as it is.
    instance.preferenceManager = preferenceManager;
  }
}
