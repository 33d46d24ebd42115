/*
 * Copies dependencies from Dagger providers into the fields of a NcravePlaybackActivity. A caller
 * gets an injector from create or the constructor, passing one provider per dependency, and then
 * calls injectMembers on an activity. That call pulls a value from each provider and assigns it.
 * The fields handled by BaseActivity_MembersInjector are filled first, then the activity's own
 * fields through the static inject methods. Those static setters can also be called alone to set a
 * single field without building a full injector.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.di.AppViewModelFactory;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.NukeDb;
import com.teltelin.swagbucksmobile.model.storage.UserDao;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * The providers are kept, not their values, so each injectMembers call asks them for fresh values.
 */
public final class NcravePlaybackActivity_MembersInjector implements MembersInjector<NcravePlaybackActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<AppViewModelFactory> viewModelFactoryProvider;

  private final Provider<NukeDb> nukeDbProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<CheckAdsTraffic> checkAdsTrafficProvider;

  public NcravePlaybackActivity_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<AppViewModelFactory> viewModelFactoryProvider,
      Provider<NukeDb> nukeDbProvider,
      Provider<UserDao> userDaoProvider,
      Provider<CheckAdsTraffic> checkAdsTrafficProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.nukeDbProvider = nukeDbProvider;
    this.userDaoProvider = userDaoProvider;
    this.checkAdsTrafficProvider = checkAdsTrafficProvider;
  }

  /**
   * Forwards to the constructor and returns a new injector on each call; nothing is cached between
   * calls.
   */
  public static MembersInjector<NcravePlaybackActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<AppViewModelFactory> viewModelFactoryProvider,
      Provider<NukeDb> nukeDbProvider,
      Provider<UserDao> userDaoProvider,
      Provider<CheckAdsTraffic> checkAdsTrafficProvider) {
    return new NcravePlaybackActivity_MembersInjector(
        messageDialogProvider,
        preferenceManagerProvider,
        offerLauncherProvider,
        dispatchingAndroidInjectorProvider,
        viewModelFactoryProvider,
        nukeDbProvider,
        userDaoProvider,
        checkAdsTrafficProvider);
  }

  @Override
  public void injectMembers(NcravePlaybackActivity instance) {
    // The three base-class fields are set before any of this class's own fields, so the subclass
    // assignments below run last.
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    // preferenceManagerProvider is queried a second time here. Whether this field holds the same
    // instance as the base-class field depends on the scope the provider is bound with.
    injectMPrefs(instance, preferenceManagerProvider.get());
    injectNukeDb(instance, nukeDbProvider.get());
    // This is also a second, separate get on messageDialogProvider, so instance sharing with the
    // base-class field again depends on the binding's scope.
    injectMessageDialog(instance, messageDialogProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectMCheckAdsTraffic(instance, checkAdsTrafficProvider.get());
  }

  /**
   * Assigns the field directly and makes no null check, so the target field must be accessible
   * from this package.
   */
  public static void injectDispatchingAndroidInjector(NcravePlaybackActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectMCheckAdsTraffic(NcravePlaybackActivity instance,
      CheckAdsTraffic checkAdsTraffic) {
    instance.checkAdsTraffic = checkAdsTraffic;
  }

  /**
   * Writes the activity's preferenceManager field with whatever value is passed.
   */
  public static void injectMPrefs(NcravePlaybackActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectMViewModelFactory(NcravePlaybackActivity instance,
      AppViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNukeDb(NcravePlaybackActivity instance, NukeDb nukeDb) {
    instance.nukeDb = nukeDb;
  }

  public static void injectMessageDialog(NcravePlaybackActivity instance,
      MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }

  public static void injectUserDao(NcravePlaybackActivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
