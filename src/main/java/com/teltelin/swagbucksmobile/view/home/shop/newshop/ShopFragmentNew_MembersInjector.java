/*
 * Dagger members injector for ShopFragmentNew holding dialog, preference manager and view model
 * factory providers. injectMembers gives a dialog to BaseFragment_MembersInjector, then fills four
 * fields declared on ShopFragmentNew with the static methods below. The preference provider feeds
 * two different fields, preferenceManager and bottomSheetPreferences, and the dialog provider
 * feeds both the base stage and the fragment's own messageDialog field, so those two providers are
 * asked twice per injection.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;
// WAITS-TabHelper: import com.teltelin.swagbucksmobile.view.common.TabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragmentNew_MembersInjector implements MembersInjector<ShopFragmentNew> {
    /**
     * Feeds both the base-fragment dialog and ShopFragmentNew.messageDialog.
     */
    private final Provider<MessageDialog> messageDialogProvider;

    /**
     * Feeds both preferenceManager and bottomSheetPreferences on the fragment.
     */
    private final Provider<AppPreferenceManager> appPreferenceManagerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

// WAITS-TabHelper:     private final Provider<TabHelper> tabHelperProvider;

    public ShopFragmentNew_MembersInjector(
            Provider<MessageDialog> messageDialogProvider,
            Provider<AppPreferenceManager> appPreferenceManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider
// WAITS-TabHelper:             , Provider<TabHelper> tabHelperProvider
            ) {
        this.messageDialogProvider = messageDialogProvider;
        this.appPreferenceManagerProvider = appPreferenceManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
// WAITS-TabHelper:         this.tabHelperProvider = tabHelperProvider;
    }

    /**
     * Factory matching the constructor; providers are only stored here and resolved later in
     * injectMembers.
     */
    public static MembersInjector<ShopFragmentNew> create(
            Provider<MessageDialog> messageDialogProvider,
            Provider<AppPreferenceManager> appPreferenceManagerProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider
// WAITS-TabHelper:             , Provider<TabHelper> tabHelperProvider
            ) {
        return new ShopFragmentNew_MembersInjector(
                messageDialogProvider,
                appPreferenceManagerProvider,
                viewModelFactoryProvider
// WAITS-TabHelper:                 , tabHelperProvider
                );
    }

    @Override
    public void injectMembers(ShopFragmentNew instance) {
        // Base-fragment stage first; only the dialog is inherited here, no preferences or offer
        // launcher.
        BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
        // The first of two get() calls on the preference provider; preferenceManager and
        // bottomSheetPreferences refer to one object only if the provider returns the same
        // instance each time.
        injectPreferenceManager(instance, appPreferenceManagerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectMessageDialog(instance, messageDialogProvider.get());
        // Second preference value, stored under a separate field that ShopFragmentNew reads for
        // bottom-sheet state.
        injectBottomSheetPreferences(instance, appPreferenceManagerProvider.get());
// WAITS-TabHelper:         injectTabHelper(instance, tabHelperProvider.get());
    }

    /**
     * Each method below assigns a ShopFragmentNew field directly, so those fields must stay
     * visible to this package.
     */
    public static void injectMessageDialog(ShopFragmentNew instance, MessageDialog mMessageDialog) {
        instance.messageDialog = mMessageDialog;
    }

    /**
     * Takes an AppPreferenceManager like injectPreferenceManager but writes
     * bottomSheetPreferences, so swapping the two calls in injectMembers would leave the other
     * field null.
     */
    public static void injectBottomSheetPreferences(ShopFragmentNew instance, AppPreferenceManager appPreferenceManager) {
        instance.bottomSheetPreferences = appPreferenceManager;
    }

    public static void injectViewModelFactory(ShopFragmentNew instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPreferenceManager(ShopFragmentNew instance,
            AppPreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }

// WAITS-TabHelper:     public static void injectTabHelper(ShopFragmentNew instance, TabHelper tabHelper) {
// WAITS-TabHelper:         instance.tabHelper = tabHelper;
// WAITS-TabHelper:     }
}
