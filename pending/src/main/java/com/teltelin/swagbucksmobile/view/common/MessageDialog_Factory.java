/*
 * Creates MessageDialog instances for Dagger. It calls the constructor with the provided
 * Application and then assigns the three injected fields through MessageDialog_MembersInjector.
 * get() reads every provider on each call, so the factory holds no instance of its own.
 */
package com.teltelin.swagbucksmobile.view.common;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.NukeDb;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per dependency, in the order provideInstance uses them.
 */
public final class MessageDialog_Factory implements Factory<MessageDialog> {
  private final Provider<Application> contextProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> appPreferenceManagerProvider;

  private final Provider<NukeDb> nukeDbProvider;

  public MessageDialog_Factory(Provider<Application> contextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<NukeDb> nukeDbProvider) {
    this.contextProvider = contextProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
    this.nukeDbProvider = nukeDbProvider;
  }

  @Override
  public MessageDialog get() {
    return provideInstance(contextProvider, viewModelFactoryProvider, appPreferenceManagerProvider, nukeDbProvider);
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static MessageDialog_Factory create(Provider<Application> contextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<NukeDb> nukeDbProvider) {
    return new MessageDialog_Factory(contextProvider, viewModelFactoryProvider, appPreferenceManagerProvider, nukeDbProvider);
  }

  /**
   * Runs only the constructor; viewModelFactory, appPreferenceManager and nukeDb stay null until
   * the caller injects them.
   */
  public static MessageDialog newMessageDialog(Application context) {
    return new MessageDialog(context);
  }

  public static MessageDialog provideInstance(Provider<Application> contextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<NukeDb> nukeDbProvider) {
    // Construction comes first because the three fields can only be assigned to an existing
    // instance.
    MessageDialog instance = new MessageDialog(contextProvider.get());
    MessageDialog_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MessageDialog_MembersInjector.injectAppPreferenceManager(instance, appPreferenceManagerProvider.get());
    MessageDialog_MembersInjector.injectNukeDb(instance, nukeDbProvider.get());
    return instance;
  }
}
