/*
 * Fills four fields of an existing InAppWebView with objects taken from providers that are given
 * at construction. injectMembers calls get on each provider once per call and passes each result
 * to a static setter that assigns one field directly, so those fields must be reachable from this
 * package. The static setters can also be called alone to set one field without any provider.
 * Whether repeated calls receive new or shared objects depends only on what each provider returns.
 */
package com.teltelin.swagbucksmobile.view.termsprivacy;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import unnamed.InAppWebViewLinkHandler;
import unnamed.MessageDialog;
import unnamed.WebViewController;

public final class InAppWebView_MembersInjector implements MembersInjector<InAppWebView> {
    private final Provider<WebViewController> inAppWebViewWrapperProvider;

    private final Provider<AppPreferenceManager> prefManagerProvider;

    private final Provider<MessageDialog> msgDialogProvider;

    private final Provider<InAppWebViewLinkHandler> mNavigationControllerProvider;

    /**
     * Only stores the providers; nothing is obtained from them until injectMembers runs.
     */
    public InAppWebView_MembersInjector(Provider<WebViewController> inAppWebViewWrapperProvider, Provider<AppPreferenceManager> prefManagerProvider, Provider<MessageDialog> msgDialogProvider, Provider<InAppWebViewLinkHandler> mNavigationControllerProvider) {
        this.inAppWebViewWrapperProvider = inAppWebViewWrapperProvider;
        this.prefManagerProvider = prefManagerProvider;
        this.msgDialogProvider = msgDialogProvider;
        this.mNavigationControllerProvider = mNavigationControllerProvider;
    }

    /**
     * Static factory that gives the same result as the constructor, typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<InAppWebView> create(Provider<WebViewController> inAppWebViewWrapperProvider, Provider<AppPreferenceManager> prefManagerProvider, Provider<MessageDialog> msgDialogProvider, Provider<InAppWebViewLinkHandler> mNavigationControllerProvider) {
        return new InAppWebView_MembersInjector(inAppWebViewWrapperProvider, prefManagerProvider, msgDialogProvider, mNavigationControllerProvider);
    }

    /**
     * The annotation names the fully qualified field that this setter writes.
     */
    @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView.inAppWebViewWrapper")
    public static void injectInAppWebViewWrapper(InAppWebView instance, WebViewController inAppWebViewWrapper) {
        instance.inAppWebViewWrapper = inAppWebViewWrapper;
    }

    @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView.mNavigationController")
    public static void injectMNavigationController(InAppWebView instance, InAppWebViewLinkHandler mNavigationController) {
        instance.mNavigationController = mNavigationController;
    }

    @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView.msgDialog")
    public static void injectMsgDialog(InAppWebView instance, MessageDialog msgDialog) {
        instance.msgDialog = msgDialog;
    }

    @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView.prefManager")
    public static void injectPrefManager(InAppWebView instance, AppPreferenceManager prefManager) {
        instance.prefManager = prefManager;
    }

    @Override
    public void injectMembers(InAppWebView instance) {
        // Fields are set in this order. If a provider's get throws, the fields after it stay unset
        // while the earlier ones keep their new values.
        injectInAppWebViewWrapper(instance, inAppWebViewWrapperProvider.get());
        injectPrefManager(instance, prefManagerProvider.get());
        injectMsgDialog(instance, msgDialogProvider.get());
        injectMNavigationController(instance, mNavigationControllerProvider.get());
    }
}
