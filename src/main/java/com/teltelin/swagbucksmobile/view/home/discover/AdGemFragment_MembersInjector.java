/*
 * Supplies an AdGemFragment with a message dialog and a preference manager from two Dagger
 * providers. injectMembers reads the dialog provider twice. One result goes to
 * BaseFragment_MembersInjector for the base-class field, and the other goes to the fragment's own
 * messageDialog field; appPreferenceManager is set last. MessageDialog is imported from the
 * unnamed package here, so the base setter must accept that same type.
 */
package com.teltelin.swagbucksmobile.view.home.discover;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdGemFragment_MembersInjector implements MembersInjector<AdGemFragment> {
    private final Provider<MessageDialog> messageDialogProvider;

    private final Provider<AppPreferenceManager> appPreferenceManagerProvider;

    public AdGemFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
                                         Provider<AppPreferenceManager> appPreferenceManagerProvider) {
        this.messageDialogProvider = messageDialogProvider;
        this.appPreferenceManagerProvider = appPreferenceManagerProvider;
    }

    public static MembersInjector<AdGemFragment> create(
            Provider<MessageDialog> messageDialogProvider,
            Provider<AppPreferenceManager> appPreferenceManagerProvider) {
        return new AdGemFragment_MembersInjector(messageDialogProvider, appPreferenceManagerProvider);
    }

    /**
     * Writes the fragment field directly, so the field has to stay non-private and reachable from
     * this package.
     */
    public static void injectAppPreferenceManager(AdGemFragment instance,
                                                  AppPreferenceManager appPreferenceManager) {
        instance.appPreferenceManager = appPreferenceManager;
    }

    public static void injectMessageDialog(AdGemFragment instance, MessageDialog messageDialog) {
        instance.messageDialog = messageDialog;
    }

    @Override
    public void injectMembers(AdGemFragment instance) {
        BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
        injectMessageDialog(instance, messageDialogProvider.get());
        injectAppPreferenceManager(instance, appPreferenceManagerProvider.get());
    }
}
