/*
 * Dagger factory for LoginHelper. Each get() builds a new LoginHelper with the no-argument
 * constructor and then sets its three injected fields, taking a fresh value from each provider on
 * every call. A static helper also returns an instance with none of those fields set.
 */
package com.teltelin.swagbucksmobile.view.common;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.NukeDb;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LoginHelper_Factory implements Factory<LoginHelper> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<NukeDb> nukeDbProvider;

  public LoginHelper_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider, Provider<NukeDb> nukeDbProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.nukeDbProvider = nukeDbProvider;
  }

  @Override
  public LoginHelper get() {
    return provideInstance(viewModelFactoryProvider, preferenceManagerProvider, nukeDbProvider);
  }

  public static LoginHelper_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider, Provider<NukeDb> nukeDbProvider) {
    return new LoginHelper_Factory(viewModelFactoryProvider, preferenceManagerProvider, nukeDbProvider);
  }

  /**
   * Returns an instance with preferenceManager, nukeDb and viewModelFactory unset, so the caller
   * must inject them before any request.
   */
  public static LoginHelper newInstance() {
    return new LoginHelper();
  }

  public static LoginHelper provideInstance(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider, Provider<NukeDb> nukeDbProvider) {
    LoginHelper instance = new LoginHelper();
    // Fields are set after construction because LoginHelper receives them by field injection, not
    // through its constructor.
    LoginHelper_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    LoginHelper_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    LoginHelper_MembersInjector.injectNukeDb(instance, nukeDbProvider.get());
    return instance;
  }
}
