/*
 * Dagger members injector for ShopOfferFragmentNew that keeps one MessageDialog provider and, on
 * each injectMembers call, passes a dialog from it to
 * BaseFragment_MembersInjector.injectMessageDialog, so only that base-stage field is filled.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopOfferFragmentNew_MembersInjector implements MembersInjector<ShopOfferFragmentNew> {
    private final Provider<MessageDialog> messageDialogProvider;

    public ShopOfferFragmentNew_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
        this.messageDialogProvider = messageDialogProvider;
    }

    public static MembersInjector<ShopOfferFragmentNew> create(
            Provider<MessageDialog> messageDialogProvider) {
        return new ShopOfferFragmentNew_MembersInjector(messageDialogProvider);
    }

    @Override
    public void injectMembers(ShopOfferFragmentNew instance) {
        // get() runs on every injection, so repeated injections share one dialog only if the
        // provider returns the same instance each time.
        BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    }
}
