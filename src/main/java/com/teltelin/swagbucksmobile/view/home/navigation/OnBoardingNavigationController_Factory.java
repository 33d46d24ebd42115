/*
 * Builds OnBoardingNavigationController objects for Dagger from three providers. get and
 * provideInstance construct the controller with the provided activity. They then fill its
 * messageDialog and preferenceManager fields through the members injector's static setters. Each
 * provider is called once per build, so every get returns a new, fully injected instance.
 */
package com.teltelin.swagbucksmobile.view.home.navigation;

import android.app.Activity;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import unnamed.MessageDialog;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OnBoardingNavigationController_Factory implements Factory<OnBoardingNavigationController> {
    // Supplies the Activity passed to the constructor, which must be an OnBoardingListActivity for
    // the constructor's cast to succeed.
    private final Provider<Activity> homeActivityProvider;

    private final Provider<MessageDialog> messageDialogProvider;

    private final Provider<AppPreferenceManager> preferenceManagerProvider;

    public OnBoardingNavigationController_Factory(
            Provider<Activity> homeActivityProvider,
            Provider<MessageDialog> messageDialogProvider,
            Provider<AppPreferenceManager> preferenceManagerProvider) {
        this.homeActivityProvider = homeActivityProvider;
        this.messageDialogProvider = messageDialogProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    @Override
    public OnBoardingNavigationController get() {
        return provideInstance(homeActivityProvider, messageDialogProvider, preferenceManagerProvider);
    }

    public static OnBoardingNavigationController_Factory create(
            Provider<Activity> homeActivityProvider,
            Provider<MessageDialog> messageDialogProvider,
            Provider<AppPreferenceManager> preferenceManagerProvider) {
        return new OnBoardingNavigationController_Factory(homeActivityProvider, messageDialogProvider, preferenceManagerProvider);
    }

    // Only runs the constructor, so the caller must set messageDialog and preferenceManager before
    // routing.
    public static OnBoardingNavigationController newInstance(Activity homeActivity) {
        return new OnBoardingNavigationController(homeActivity);
    }

    public static OnBoardingNavigationController provideInstance(
            Provider<Activity> homeActivityProvider,
            Provider<MessageDialog> messageDialogProvider,
            Provider<AppPreferenceManager> preferenceManagerProvider) {
        // The constructor runs first because field injection needs an instance; the constructor
        // itself uses no injected field.
        OnBoardingNavigationController instance = new OnBoardingNavigationController(homeActivityProvider.get());
        OnBoardingNavigationController_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
        OnBoardingNavigationController_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
        return instance;
    }
}
