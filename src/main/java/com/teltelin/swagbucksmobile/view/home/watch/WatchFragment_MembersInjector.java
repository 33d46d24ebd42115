package com.teltelin.swagbucksmobile.view.home.watch;

import androidx.lifecycle.ViewModelProvider;
import android.os.Handler;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.VideoDao;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
// WAITS-CoachMarkManager: import com.teltelin.swagbucksmobile.view.common.CoachMarkManager;
// WAITS-SocialFragment: import com.teltelin.swagbucksmobile.view.common.ImageHelper;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.common.UserSession;
// WAITS-UserStatusHelper: import com.teltelin.swagbucksmobile.view.common.UserStatusHelper;
import com.teltelin.swagbucksmobile.view.common.VideoHelper;
// WAITS-SocialFragment: import com.teltelin.swagbucksmobile.view.social.SharePopup;
// WAITS-SocialFragment: import com.teltelin.swagbucksmobile.view.social.SocialFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a WatchFragment, including the fields declared by the fragment
 * classes it extends. Each field gets its value from its own provider.
 */
public final class WatchFragment_MembersInjector implements MembersInjector<WatchFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

// WAITS-SocialFragment:   private final Provider<SharePopup> mSharePopupProvider;

// WAITS-SocialFragment:   private final Provider<ImageHelper> mImageHelperProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Handler> mHandlerProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<VideoHelper> videoHelperProvider;

  private final Provider<VideoDao> videoDaoProvider;

// WAITS-UserStatusHelper:   private final Provider<UserStatusHelper> userStatusHelperProvider;

// WAITS-CoachMarkManager:   private final Provider<CoachMarkManager> coachMarkManagerProvider;

  /**
   * Providers are only stored here. No dependency is resolved until injectMembers runs.
   */
  public WatchFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
// WAITS-SocialFragment:       Provider<SharePopup> mSharePopupProvider, Provider<ImageHelper> mImageHelperProvider,
      Provider<UserSession> userSessionProvider, Provider<Handler> mHandlerProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
// WAITS-UserStatusHelper:       Provider<VideoHelper> videoHelperProvider, Provider<VideoDao> videoDaoProvider,
      Provider<VideoHelper> videoHelperProvider, Provider<VideoDao> videoDaoProvider
// WAITS-UserStatusHelper:       Provider<UserStatusHelper> userStatusHelperProvider,
// WAITS-CoachMarkManager:       Provider<CoachMarkManager> coachMarkManagerProvider) {
      ) {
    this.messageDialogProvider = messageDialogProvider;
// WAITS-SocialFragment:     this.mSharePopupProvider = mSharePopupProvider;
// WAITS-SocialFragment:     this.mImageHelperProvider = mImageHelperProvider;
    this.userSessionProvider = userSessionProvider;
    this.mHandlerProvider = mHandlerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.videoHelperProvider = videoHelperProvider;
    this.videoDaoProvider = videoDaoProvider;
// WAITS-UserStatusHelper:     this.userStatusHelperProvider = userStatusHelperProvider;
// WAITS-CoachMarkManager:     this.coachMarkManagerProvider = coachMarkManagerProvider;
  }

  public static MembersInjector<WatchFragment> create(
      Provider<MessageDialog> messageDialogProvider,
// WAITS-SocialFragment:       Provider<SharePopup> mSharePopupProvider, Provider<ImageHelper> mImageHelperProvider,
      Provider<UserSession> userSessionProvider, Provider<Handler> mHandlerProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
// WAITS-UserStatusHelper:       Provider<VideoHelper> videoHelperProvider, Provider<VideoDao> videoDaoProvider,
      Provider<VideoHelper> videoHelperProvider, Provider<VideoDao> videoDaoProvider
// WAITS-UserStatusHelper:       Provider<UserStatusHelper> userStatusHelperProvider,
// WAITS-CoachMarkManager:       Provider<CoachMarkManager> coachMarkManagerProvider) {
      ) {
// WAITS-SocialFragment:     return new WatchFragment_MembersInjector(messageDialogProvider, mSharePopupProvider, mImageHelperProvider, userSessionProvider, mHandlerProvider, preferenceManagerProvider, viewModelFactoryProvider, videoHelperProvider, videoDaoProvider, userStatusHelperProvider, coachMarkManagerProvider);
    return new WatchFragment_MembersInjector(messageDialogProvider, userSessionProvider, mHandlerProvider, preferenceManagerProvider, viewModelFactoryProvider, videoHelperProvider, videoDaoProvider);
  }

  @Override
  public void injectMembers(WatchFragment instance) {
    // Fields of the base classes are set before WatchFragment's own, following the class hierarchy
    // from the top down.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
// WAITS-SocialFragment:     SocialFragment_MembersInjector.injectMSharePopup(instance, mSharePopupProvider.get());
// WAITS-SocialFragment:     SocialFragment_MembersInjector.injectMImageHelper(instance, mImageHelperProvider.get());
// WAITS-SocialFragment:     SocialFragment_MembersInjector.injectUserSession(instance, userSessionProvider.get());
// WAITS-SocialFragment:     SocialFragment_MembersInjector.injectMHandler(instance, mHandlerProvider.get());
    // messageDialogProvider.get() is called once for each field, here and on 81 and 91. Unless
    // that binding is scoped, each field can hold a different MessageDialog.
// WAITS-SocialFragment:     SocialFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectVideoHelper(instance, videoHelperProvider.get());
    injectVideoDao(instance, videoDaoProvider.get());
    injectMessageDialog2(instance, messageDialogProvider.get());
// WAITS-UserStatusHelper:     injectUserStatusHelper(instance, userStatusHelperProvider.get());
// WAITS-CoachMarkManager:     injectCoachMarkManager(instance, coachMarkManagerProvider.get());
  }

  /**
   * These static setters let other code inject a single field. They write the fields directly and
   * do not check for null.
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

  public static void injectMessageDialog2(WatchFragment instance, MessageDialog messageDialog) {
    instance.messageDialog2 = messageDialog;
  }

// WAITS-UserStatusHelper:   public static void injectUserStatusHelper(WatchFragment instance,
// WAITS-UserStatusHelper:       UserStatusHelper userStatusHelper) {
// WAITS-UserStatusHelper:     instance.userStatusHelper = userStatusHelper;
// WAITS-UserStatusHelper:   }

// WAITS-CoachMarkManager:   public static void injectCoachMarkManager(WatchFragment instance,
// WAITS-CoachMarkManager:       CoachMarkManager coachMarkManager) {
// WAITS-CoachMarkManager:     instance.coachMarkManager = coachMarkManager;
// WAITS-CoachMarkManager:   }
}
