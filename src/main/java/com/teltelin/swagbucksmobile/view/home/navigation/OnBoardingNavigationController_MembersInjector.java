/*
 * Sets the two injected fields on a controller that already exists. injectMembers asks each
 * provider for a fresh value on every call and passes it to the static setters. The factory also
 * calls those setters directly, right after construction. Each setter writes the controller's
 * public field, so a later call replaces the earlier value.
 */
package com.teltelin.swagbucksmobile.view.home.navigation;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OnBoardingNavigationController_MembersInjector implements MembersInjector<OnBoardingNavigationController> {
    private final Provider<MessageDialog> messageDialogProvider;

    private final Provider<AppPreferenceManager> preferenceManagerProvider;

    public OnBoardingNavigationController_MembersInjector(
            Provider<MessageDialog> messageDialogProvider,
            Provider<AppPreferenceManager> preferenceManagerProvider) {
        this.messageDialogProvider = messageDialogProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    public static MembersInjector<OnBoardingNavigationController> create(
            Provider<MessageDialog> messageDialogProvider,
            Provider<AppPreferenceManager> preferenceManagerProvider) {
        return new OnBoardingNavigationController_MembersInjector(messageDialogProvider, preferenceManagerProvider);
    }

    @Override
    public void injectMembers(OnBoardingNavigationController instance) {
        // The two fields are independent, so the order of these calls has no effect.
        injectMessageDialog(instance, messageDialogProvider.get());
        injectPreferenceManager(instance, preferenceManagerProvider.get());
    }

    public static void injectMessageDialog(OnBoardingNavigationController instance,
                                           MessageDialog messageDialog) {
        instance.messageDialog = messageDialog;
    }

    public static void injectPreferenceManager(OnBoardingNavigationController instance,
                                               AppPreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }
}
