/*
 * Fills SocialFragment's injected fields through Dagger's MembersInjector. The five providers are
 * stored at construction, and injectMembers takes one instance from each and assigns the
 * package-private fields with static setters. The message dialog is also handed to the
 * BaseFragment injector for the base class's field.
 */
package com.teltelin.swagbucksmobile.view.social;

import android.os.Handler;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.ImageHelper;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.common.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialFragment_MembersInjector implements MembersInjector<SocialFragment> {
    private final Provider<MessageDialog> messageDialogProvider;
    private final Provider<SharePopup> mSharePopupProvider;
    private final Provider<ImageHelper> mImageHelperProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<Handler> mHandlerProvider;

    public SocialFragment_MembersInjector(
          Provider<MessageDialog> messageDialogProvider,
          Provider<SharePopup> mSharePopupProvider,
          Provider<ImageHelper> mImageHelperProvider,
          Provider<UserSession> userSessionProvider,
          Provider<Handler> mHandlerProvider) {
        this.messageDialogProvider = messageDialogProvider;
        this.mSharePopupProvider = mSharePopupProvider;
        this.mImageHelperProvider = mImageHelperProvider;
        this.userSessionProvider = userSessionProvider;
        this.mHandlerProvider = mHandlerProvider;
    }

    /**
     * Static factory with the same provider order as the constructor.
     */
    public static MembersInjector<SocialFragment> create(
          Provider<MessageDialog> messageDialogProvider,
          Provider<SharePopup> mSharePopupProvider,
          Provider<ImageHelper> mImageHelperProvider,
          Provider<UserSession> userSessionProvider,
          Provider<Handler> mHandlerProvider) {
        return new SocialFragment_MembersInjector(messageDialogProvider, mSharePopupProvider, mImageHelperProvider, userSessionProvider, mHandlerProvider);
    }

    @Override
    public void injectMembers(SocialFragment instance) {
        // The BaseFragment setter fills the base class's field; the last line fills
        // SocialFragment's own messageDialog field. Each line calls get() separately, so whether
        // both fields receive the same object depends on the provider's scope.
        BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
        injectSharePopup(instance, mSharePopupProvider.get());
        injectImageHelper(instance, mImageHelperProvider.get());
        injectUserSession(instance, userSessionProvider.get());
        // Each injected field is set from a fresh provider get() call on every injectMembers call.
        injectHandler(instance, mHandlerProvider.get());
        injectMessageDialog(instance, messageDialogProvider.get());
    }

    public static void injectSharePopup(SocialFragment instance, SharePopup mSharePopup) {
        instance.sharePopup = mSharePopup;
    }

    public static void injectImageHelper(SocialFragment instance, ImageHelper mImageHelper) {
        instance.imageHelper = mImageHelper;
    }

    public static void injectUserSession(SocialFragment instance, UserSession userSession) {
        instance.userSession = userSession;
    }

    public static void injectHandler(SocialFragment instance, Handler mHandler) {
        instance.handler = mHandler;
    }

    public static void injectMessageDialog(SocialFragment instance, MessageDialog messageDialog) {
        instance.messageDialog = messageDialog;
    }
}
