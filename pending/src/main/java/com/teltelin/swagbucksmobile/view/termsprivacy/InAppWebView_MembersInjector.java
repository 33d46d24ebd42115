package com.teltelin.swagbucksmobile.view.termsprivacy;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for InAppWebView; it fills injected fields on an existing instance
 * rather than constructing one.
 */
public final class InAppWebView_MembersInjector implements MembersInjector<InAppWebView> {
    private final Provider<MessageDialog> messageDialogProvider;

    private final Provider<AppPreferenceManager> prefManagerProvider;

    private final Provider<OfferLauncher> offerLauncherProvider;

    private final Provider<InAppWebViewWrapper> inAppWebViewWrapperProvider;

    private final Provider<InAppWebViewNavigationController> navigationControllerProvider;

    /**
     * Providers are held, not resolved, so each injectMembers call fetches dependencies at that
     * moment.
     */
    public InAppWebView_MembersInjector(Provider<MessageDialog> messageDialogProvider, Provider<AppPreferenceManager> prefManagerProvider, Provider<OfferLauncher> offerLauncherProvider, Provider<InAppWebViewWrapper> inAppWebViewWrapperProvider, Provider<InAppWebViewNavigationController> navigationControllerProvider) {
        this.messageDialogProvider = messageDialogProvider;
        this.prefManagerProvider = prefManagerProvider;
        this.offerLauncherProvider = offerLauncherProvider;
        this.inAppWebViewWrapperProvider = inAppWebViewWrapperProvider;
        this.navigationControllerProvider = navigationControllerProvider;
    }

    public static MembersInjector<InAppWebView> create(Provider<MessageDialog> messageDialogProvider, Provider<AppPreferenceManager> prefManagerProvider, Provider<OfferLauncher> offerLauncherProvider, Provider<InAppWebViewWrapper> inAppWebViewWrapperProvider, Provider<InAppWebViewNavigationController> navigationControllerProvider) {
        return new InAppWebView_MembersInjector(messageDialogProvider, prefManagerProvider, offerLauncherProvider, inAppWebViewWrapperProvider, navigationControllerProvider);
    }

    /**
     * Static setters assign the fields directly, so those fields must be visible from this
     * package.
     */
    public static void injectInAppWebViewWrapper(InAppWebView instance, InAppWebViewWrapper inAppWebViewWrapper) {
        instance.inAppWebViewWrapper = inAppWebViewWrapper;
    }

    public static void injectMNavigationController(InAppWebView instance, InAppWebViewNavigationController mNavigationController) {
        instance.mNavigationController = mNavigationController;
    }

    public static void injectMsgDialog(InAppWebView instance, MessageDialog msgDialog) {
        instance.msgDialog = msgDialog;
    }

    public static void injectPrefManager(InAppWebView instance, AppPreferenceManager prefManager) {
        instance.prefManager = prefManager;
    }

    @Override
    public void injectMembers(InAppWebView instance) {
        // Base-activity fields are set first, then the fields InAppWebView declares itself.
        BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
        BaseActivity_MembersInjector.injectPreferenceManager(instance, prefManagerProvider.get());
        BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
        injectInAppWebViewWrapper(instance, inAppWebViewWrapperProvider.get());
        // prefManagerProvider and messageDialogProvider are each called twice; the base and
        // subclass fields share one object only if the provider returns the same instance.
        injectPrefManager(instance, prefManagerProvider.get());
        injectMsgDialog(instance, messageDialogProvider.get());
        injectMNavigationController(instance, navigationControllerProvider.get());
    }
}
