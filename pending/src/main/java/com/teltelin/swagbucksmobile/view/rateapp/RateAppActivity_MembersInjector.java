/*
 * Fills a RateAppActivity's injectable fields from six providers that are stored at construction
 * and only queried later. injectMembers first sets the message dialog and preference manager
 * through BaseActivity_MembersInjector, then calls this class's static setters, each of which
 * assigns one field of the instance. get() is called anew for every setter, so the dialog and
 * preference providers are each asked twice per injection. Whether those two calls return the same
 * object depends on the provider's scope.
 */
package com.teltelin.swagbucksmobile.view.rateapp;

import com.teltelin.swagbucksmobile.di.AppViewModelFactory;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.NukeDb;
import com.teltelin.swagbucksmobile.model.storage.UserDao;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateAppActivity_MembersInjector implements MembersInjector<RateAppActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppViewModelFactory> mViewModelFactoryProvider;

  private final Provider<AppPreferenceManager> mPrefsProvider;

  private final Provider<UserDao> mUserDaoProvider;

  private final Provider<RateAppNavigationController> navigationControllerProvider;

  private final Provider<NukeDb> nukeDbProvider;

  /**
   * Stores the providers without calling any of them, so nothing is resolved until injectMembers
   * runs.
   */
  public RateAppActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppViewModelFactory> mViewModelFactoryProvider,
      Provider<AppPreferenceManager> mPrefsProvider, Provider<UserDao> mUserDaoProvider,
      Provider<RateAppNavigationController> navigationControllerProvider,
      Provider<NukeDb> nukeDbProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.mUserDaoProvider = mUserDaoProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.nukeDbProvider = nukeDbProvider;
  }

  /**
   * Static entry point that only forwards all six providers to the constructor, in the same order.
   */
  public static MembersInjector<RateAppActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppViewModelFactory> mViewModelFactoryProvider,
      Provider<AppPreferenceManager> mPrefsProvider, Provider<UserDao> mUserDaoProvider,
      Provider<RateAppNavigationController> navigationControllerProvider,
      Provider<NukeDb> nukeDbProvider) {
    return new RateAppActivity_MembersInjector(messageDialogProvider, mViewModelFactoryProvider, mPrefsProvider, mUserDaoProvider, navigationControllerProvider, nukeDbProvider);
  }

  @Override
  public void injectMembers(RateAppActivity instance) {
    // Base-class fields are assigned before the subclass setters below run.
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, mPrefsProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
    injectMUserDao(instance, mUserDaoProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
    injectNukeDb(instance, nukeDbProvider.get());
  }

  /**
   * The static setters write package-visible fields of RateAppActivity directly, which is why this
   * class sits in the same package. Callers that already hold an object can use them without
   * building an injector.
   */
  public static void injectMViewModelFactory(RateAppActivity instance,
      AppViewModelFactory mViewModelFactory) {
    instance.viewModelFactory = mViewModelFactory;
  }

  public static void injectMPrefs(RateAppActivity instance,
      AppPreferenceManager mPrefs) {
    instance.preferenceManager = mPrefs;
  }

  public static void injectMUserDao(RateAppActivity instance, UserDao mUserDao) {
    instance.userDao = mUserDao;
  }

  public static void injectNavigationController(RateAppActivity instance,
      RateAppNavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectMessageDialog(RateAppActivity instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectNukeDb(RateAppActivity instance, NukeDb nukeDb) {
    instance.nukeDb = nukeDb;
  }
}
