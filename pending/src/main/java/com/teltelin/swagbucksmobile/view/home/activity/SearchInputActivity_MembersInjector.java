/*
 * Injects a SearchInputActivity from five providers. The three BaseActivity setters run first.
 * Then the activity's viewModelFactory, preferenceManager, messageDialog and autocompleteDao
 * fields are set. The message dialog and preference manager providers are each read twice, once
 * for the base field and once for the subclass field of the same name.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.SearchAutocompleteDao;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchInputActivity_MembersInjector implements MembersInjector<SearchInputActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  /**
   * Supplies the factory stored in the activity's viewModelFactory field.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the SearchAutocompleteDao stored in the activity's autocompleteDao field.
   */
  private final Provider<SearchAutocompleteDao> autocompleteDaoProvider;

  /**
   * Stores the five providers without calling get(), so nothing is built until injectMembers runs.
   */
  public SearchInputActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SearchAutocompleteDao> autocompleteDaoProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.autocompleteDaoProvider = autocompleteDaoProvider;
  }

  public static MembersInjector<SearchInputActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SearchAutocompleteDao> autocompleteDaoProvider) {
    return new SearchInputActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, viewModelFactoryProvider, autocompleteDaoProvider);
  }

  /**
   * Each setter below is a single direct assignment to a non-private field of SearchInputActivity,
   * with no null check.
   */
  public static void injectAutocompleteDao(SearchInputActivity instance,
      SearchAutocompleteDao autocompleteDao) {
    instance.autocompleteDao = autocompleteDao;
  }

  public static void injectMessageDialog(SearchInputActivity instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectPreferenceManager(SearchInputActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectViewModelFactory(SearchInputActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects supertype members before subtype members. A get() that throws stops injection, so
   * fields later in the sequence stay unset.
   */
  @Override
  public void injectMembers(SearchInputActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // This is a second get() on each of the preference and dialog providers, for the subclass
    // fields. Whether they match the base-class values depends on the binding's scope.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
    injectAutocompleteDao(instance, autocompleteDaoProvider.get());
  }
}
