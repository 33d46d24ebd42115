/*
 * Sets LoginHelper's three injectable fields. injectMembers fills an existing instance by drawing
 * one value from each provider. The static inject methods do the same assignments directly, and
 * the factory calls them when it builds new instances.
 */
package com.teltelin.swagbucksmobile.view.common;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.NukeDb;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LoginHelper_MembersInjector implements MembersInjector<LoginHelper> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<NukeDb> nukeDbProvider;

  public LoginHelper_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<NukeDb> nukeDbProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.nukeDbProvider = nukeDbProvider;
  }

  public static MembersInjector<LoginHelper> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<NukeDb> nukeDbProvider) {
    return new LoginHelper_MembersInjector(viewModelFactoryProvider, preferenceManagerProvider, nukeDbProvider);
  }

  @Override
  public void injectMembers(LoginHelper instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectNukeDb(instance, nukeDbProvider.get());
  }

  /**
   * These are plain assignments from the same package, so the target fields must stay non-private
   * and non-final.
   */
  public static void injectViewModelFactory(LoginHelper instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferenceManager(LoginHelper instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectNukeDb(LoginHelper instance, NukeDb nukeDb) {
    instance.nukeDb = nukeDb;
  }
}
