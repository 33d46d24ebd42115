/*
 * Gives a RateAppCustomDialog its dependencies. Five providers are kept from construction.
 * injectMembers takes one value from each provider, always in the same order, and writes it to a
 * public field of the dialog through one static setter per field. The static setters can also be
 * called on their own to set a single field without any provider.
 */
package com.teltelin.swagbucksmobile.view.rateapp;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.NukeDb;
import com.teltelin.swagbucksmobile.model.storage.UserDao;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateAppCustomDialog_MembersInjector implements MembersInjector<RateAppCustomDialog> {
    /**
     * Each provider is final and set once in the constructor. get() is called on it every time
     * injectMembers runs, so whether a field gets a new or a shared object depends on how that
     * provider was bound.
     */
    private final Provider<NukeDb> nukeDbProvider;

    private final Provider<AppPreferenceManager> mPrefsProvider;

    private final Provider<UserDao> mUserDaoProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<MessageDialog> messageDialogProvider;

    public RateAppCustomDialog_MembersInjector(
            Provider<NukeDb> nukeDbProvider,
            Provider<AppPreferenceManager> mPrefsProvider,
            Provider<UserDao> mUserDaoProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<MessageDialog> messageDialogProvider) {
        this.nukeDbProvider = nukeDbProvider;
        this.mPrefsProvider = mPrefsProvider;
        this.mUserDaoProvider = mUserDaoProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.messageDialogProvider = messageDialogProvider;
    }

    /**
     * Does nothing more than call the constructor with the same five providers in the same order.
     */
    public static MembersInjector<RateAppCustomDialog> create(
            Provider<NukeDb> nukeDbProvider,
            Provider<AppPreferenceManager> mPrefsProvider,
            Provider<UserDao> mUserDaoProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<MessageDialog> messageDialogProvider) {
        return new RateAppCustomDialog_MembersInjector(
                nukeDbProvider,
                mPrefsProvider,
                mUserDaoProvider,
                viewModelFactoryProvider,
                messageDialogProvider);
    }

    @Override
    public void injectMembers(RateAppCustomDialog instance) {
        // Fields are filled in the order nukeDb, preferences, user DAO, view model factory,
        // message dialog. If one get() throws, the fields after it stay unset.
        injectNukeDb(instance, nukeDbProvider.get());
        injectMPrefs(instance, mPrefsProvider.get());
        injectMUserDao(instance, mUserDaoProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectMessageDialog(instance, messageDialogProvider.get());
    }

    /**
     * Writes straight to the dialog's field, so that field must stay non-private and keep this
     * name and a type the argument fits.
     */
    public static void injectNukeDb(RateAppCustomDialog instance, NukeDb nukeDb) {
        instance.nukeDb = nukeDb;
    }

    /**
     * The parameter is named mPrefs but the field it fills is appPreferenceManager. Renaming
     * either side means changing this line as well.
     */
    public static void injectMPrefs(RateAppCustomDialog instance, AppPreferenceManager mPrefs) {
        instance.appPreferenceManager = mPrefs;
    }

    public static void injectMUserDao(RateAppCustomDialog instance, UserDao mUserDao) {
        instance.userDao = mUserDao;
    }

    public static void injectViewModelFactory(RateAppCustomDialog instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectMessageDialog(RateAppCustomDialog instance, MessageDialog messageDialog) {
        instance.messageDialog = messageDialog;
    }
}
