/*
 * Fills the dependency fields of a WatchFragment from eleven javax.inject providers, under
 * dagger's MembersInjector contract. The providers are only stored at construction. injectMembers
 * then takes one value from each provider and hands it to setters in three layers: the base
 * fragment injector, the social fragment injector, and this class's own static setters, which
 * write WatchFragment's fields directly. The message dialog provider is read three times, once per
 * layer, so an unscoped provider may give each layer its own instance.
 */
package com.teltelin.swagbucksmobile.view.home.watch;

import androidx.lifecycle.ViewModelProvider;
import android.os.Handler;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.VideoDao;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.CoachMarkManager;
import com.teltelin.swagbucksmobile.view.common.ImageHelper;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.common.UserSession;
import com.teltelin.swagbucksmobile.view.common.UserStatusHelper;
import com.teltelin.swagbucksmobile.view.common.VideoHelper;
import com.teltelin.swagbucksmobile.view.social.SharePopup;
import com.teltelin.swagbucksmobile.view.social.SocialFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchFragment_MembersInjector implements MembersInjector<WatchFragment> {
  /**
   * Feeds all three layers: the base fragment's dialog, the social fragment's dialog and
   * messageDialog2.
   */
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<SharePopup> mSharePopupProvider;

  private final Provider<ImageHelper> mImageHelperProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Handler> mHandlerProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<VideoHelper> videoHelperProvider;

  private final Provider<VideoDao> videoDaoProvider;

  private final Provider<UserStatusHelper> userStatusHelperProvider;

  private final Provider<CoachMarkManager> coachMarkManagerProvider;

  /**
   * Stores the providers without calling them; no dependency is created until injectMembers runs.
   */
  public WatchFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<SharePopup> mSharePopupProvider, Provider<ImageHelper> mImageHelperProvider,
      Provider<UserSession> userSessionProvider, Provider<Handler> mHandlerProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<VideoHelper> videoHelperProvider, Provider<VideoDao> videoDaoProvider,
      Provider<UserStatusHelper> userStatusHelperProvider,
      Provider<CoachMarkManager> coachMarkManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.mSharePopupProvider = mSharePopupProvider;
    this.mImageHelperProvider = mImageHelperProvider;
    this.userSessionProvider = userSessionProvider;
    this.mHandlerProvider = mHandlerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.videoHelperProvider = videoHelperProvider;
    this.videoDaoProvider = videoDaoProvider;
    this.userStatusHelperProvider = userStatusHelperProvider;
    this.coachMarkManagerProvider = coachMarkManagerProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and wraps them in a new injector on
   * every call.
   */
  public static MembersInjector<WatchFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<SharePopup> mSharePopupProvider, Provider<ImageHelper> mImageHelperProvider,
      Provider<UserSession> userSessionProvider, Provider<Handler> mHandlerProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<VideoHelper> videoHelperProvider, Provider<VideoDao> videoDaoProvider,
      Provider<UserStatusHelper> userStatusHelperProvider,
      Provider<CoachMarkManager> coachMarkManagerProvider) {
    return new WatchFragment_MembersInjector(messageDialogProvider, mSharePopupProvider, mImageHelperProvider, userSessionProvider, mHandlerProvider, preferenceManagerProvider, viewModelFactoryProvider, videoHelperProvider, videoDaoProvider, userStatusHelperProvider, coachMarkManagerProvider);
  }

  /**
   * Superclass-level setters run before the fragment's own. Each get() is called at its step, so a
   * provider that throws aborts injectMembers; fields set before it keep their values and the
   * later ones stay unassigned.
   */
  @Override
  public void injectMembers(WatchFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    SocialFragment_MembersInjector.injectSharePopup(instance, mSharePopupProvider.get());
    SocialFragment_MembersInjector.injectImageHelper(instance, mImageHelperProvider.get());
    SocialFragment_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    SocialFragment_MembersInjector.injectHandler(instance, mHandlerProvider.get());
    SocialFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectVideoHelper(instance, videoHelperProvider.get());
    injectVideoDao(instance, videoDaoProvider.get());
    injectMessageDialog2(instance, messageDialogProvider.get());
    injectUserStatusHelper(instance, userStatusHelperProvider.get());
    injectCoachMarkManager(instance, coachMarkManagerProvider.get());
  }

  /**
   * Each static setter writes one field with no null check, so it can also be used on a fragment
   * outside a full injectMembers pass.
   */
  public static void injectPreferenceManager(WatchFragment instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectViewModelFactory(WatchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectVideoHelper(WatchFragment instance, VideoHelper videoHelper) {
    instance.videoHelper = videoHelper;
  }

  public static void injectVideoDao(WatchFragment instance, VideoDao videoDao) {
    instance.videoDao = videoDao;
  }

  /**
   * Fills messageDialog2, the third dialog value set in injectMembers, from the same provider as
   * the other two.
   */
  public static void injectMessageDialog2(WatchFragment instance, MessageDialog messageDialog) {
    instance.messageDialog2 = messageDialog;
  }

  public static void injectUserStatusHelper(WatchFragment instance,
      UserStatusHelper userStatusHelper) {
    instance.userStatusHelper = userStatusHelper;
  }

  public static void injectCoachMarkManager(WatchFragment instance,
      CoachMarkManager coachMarkManager) {
    instance.coachMarkManager = coachMarkManager;
  }
}
