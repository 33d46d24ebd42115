/*
 * Assigns MessageDialog's three injected fields, the view-model factory, the preference manager
 * and the database, from providers. injectMembers reads each provider once per call and stores the
 * result in the matching public field. MessageDialog_Factory calls the static inject methods
 * directly after it constructs the instance.
 */
package com.teltelin.swagbucksmobile.view.common;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.NukeDb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDialog_MembersInjector implements MembersInjector<MessageDialog> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> appPreferenceManagerProvider;

  private final Provider<NukeDb> nukeDbProvider;

  public MessageDialog_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<NukeDb> nukeDbProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
    this.nukeDbProvider = nukeDbProvider;
  }

  public static MembersInjector<MessageDialog> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<NukeDb> nukeDbProvider) {
    return new MessageDialog_MembersInjector(viewModelFactoryProvider, appPreferenceManagerProvider, nukeDbProvider);
  }

  @Override
  public void injectMembers(MessageDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppPreferenceManager(instance, appPreferenceManagerProvider.get());
    injectNukeDb(instance, nukeDbProvider.get());
  }

  /**
   * The field is public, which lets these static helpers set it directly from outside the class.
   */
  public static void injectViewModelFactory(MessageDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppPreferenceManager(MessageDialog instance,
      AppPreferenceManager appPreferenceManager) {
    instance.appPreferenceManager = appPreferenceManager;
  }

  public static void injectNukeDb(MessageDialog instance, NukeDb nukeDb) {
    instance.nukeDb = nukeDb;
  }
}
