/*
 * Dagger members injector for ViewAllStoresActivity with the same four providers and the same
 * two-stage order as the search-results injector. injectMembers hands a dialog, preference manager
 * and offer launcher to BaseActivity_MembersInjector, then writes the view model factory, dialog
 * and preference manager into fields declared on ViewAllStoresActivity. Each injection calls get()
 * twice on the dialog and preference providers and once on the others.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewAllStoresActivity_MembersInjector implements MembersInjector<ViewAllStoresActivity> {
    private final Provider<MessageDialog> messageDialogProvider;

    private final Provider<AppPreferenceManager> preferenceManagerProvider;

    private final Provider<OfferLauncher> offerLauncherProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ViewAllStoresActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
            Provider<AppPreferenceManager> preferenceManagerProvider,
            Provider<OfferLauncher> offerLauncherProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.messageDialogProvider = messageDialogProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.offerLauncherProvider = offerLauncherProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Equivalent to calling the constructor; nothing is resolved from the providers until
     * injectMembers.
     */
    public static MembersInjector<ViewAllStoresActivity> create(
            Provider<MessageDialog> messageDialogProvider,
            Provider<AppPreferenceManager> preferenceManagerProvider,
            Provider<OfferLauncher> offerLauncherProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ViewAllStoresActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ViewAllStoresActivity instance) {
        // Inherited members first; the offer launcher is passed only here, since
        // ViewAllStoresActivity's own stage has no offer launcher field.
        BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
        BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
        BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
        // Activity-level fields are written after the base stage, starting with the factory, which
        // only this stage receives.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // These two get() calls are separate from the base-stage ones above, so both fields hold
        // one object only when the binding is scoped.
        injectMessageDialog(instance, messageDialogProvider.get());
        injectPreferenceManager(instance, preferenceManagerProvider.get());
    }

    /**
     * Direct field write: the target field must not be private, or this class no longer compiles;
     * the two methods below follow the same rule.
     */
    public static void injectMessageDialog(ViewAllStoresActivity instance,
            MessageDialog messageDialog) {
        instance.messageDialog = messageDialog;
    }

    public static void injectPreferenceManager(ViewAllStoresActivity instance,
            AppPreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }

    public static void injectViewModelFactory(ViewAllStoresActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
