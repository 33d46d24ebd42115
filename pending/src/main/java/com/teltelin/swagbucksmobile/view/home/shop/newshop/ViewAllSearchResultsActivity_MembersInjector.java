/*
 * Dagger members injector for ViewAllSearchResultsActivity holding four providers. injectMembers
 * first passes a dialog, a preference manager and an offer launcher to
 * BaseActivity_MembersInjector, then sets the view model factory, dialog and preference fields
 * declared on the activity through the static methods below. Dialog and preferences are requested
 * twice per injection, once for each stage, and the offer launcher goes only to the base stage.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewAllSearchResultsActivity_MembersInjector implements MembersInjector<ViewAllSearchResultsActivity> {
    private final Provider<MessageDialog> messageDialogProvider;

    private final Provider<AppPreferenceManager> preferenceManagerProvider;

    private final Provider<OfferLauncher> offerLauncherProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ViewAllSearchResultsActivity_MembersInjector(
            Provider<MessageDialog> messageDialogProvider,
            Provider<AppPreferenceManager> preferenceManagerProvider,
            Provider<OfferLauncher> offerLauncherProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.messageDialogProvider = messageDialogProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.offerLauncherProvider = offerLauncherProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Stores the providers without calling get() on any of them; values are only drawn when
     * injectMembers runs.
     */
    public static MembersInjector<ViewAllSearchResultsActivity> create(
            Provider<MessageDialog> messageDialogProvider,
            Provider<AppPreferenceManager> preferenceManagerProvider,
            Provider<OfferLauncher> offerLauncherProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ViewAllSearchResultsActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ViewAllSearchResultsActivity instance) {
        // Base-stage fields are filled before the activity's own fields, so all inherited members
        // are set by the time the subclass stage starts.
        BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
        BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
        BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
        // The view model factory has no base-stage counterpart and is requested once per
        // injection.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // Fresh get() calls for the dialog and preferences; the activity's fields and the
        // base-stage fields match only when the providers hand back the same instance each time.
        injectMessageDialog(instance, messageDialogProvider.get());
        injectPreferenceManager(instance, preferenceManagerProvider.get());
    }

    /**
     * Assigns the field directly, so ViewAllSearchResultsActivity.messageDialog, preferenceManager
     * and viewModelFactory must be visible to this package for these three methods to compile.
     */
    public static void injectMessageDialog(ViewAllSearchResultsActivity instance,
            MessageDialog messageDialog) {
        instance.messageDialog = messageDialog;
    }

    public static void injectPreferenceManager(ViewAllSearchResultsActivity instance,
            AppPreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }

    public static void injectViewModelFactory(ViewAllSearchResultsActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
