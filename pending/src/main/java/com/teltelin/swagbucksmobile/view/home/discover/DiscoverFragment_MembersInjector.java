/*
 * Supplies a DiscoverFragment with its message dialog, tab helper and preference manager from
 * three Dagger providers. injectMembers sets the dialog first, through the
 * BaseFragment_MembersInjector setter. It then sets the fragment's own tab helper and
 * preferenceManager fields through the static setters here. Those setters write the fields
 * directly, so the fields must stay visible to this package.
 */
package com.teltelin.swagbucksmobile.view.home.discover;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;
import com.teltelin.swagbucksmobile.view.common.TabHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<TabHelper> tabHelperProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  public DiscoverFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<TabHelper> tabHelperProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.tabHelperProvider = tabHelperProvider;
    this.prefManagerProvider = prefManagerProvider; 
  }

  public static MembersInjector<DiscoverFragment> create(
      Provider<MessageDialog> messageDialogProvider, Provider<TabHelper> tabHelperProvider,
      Provider<AppPreferenceManager> prefManagerProvider) {
    return new DiscoverFragment_MembersInjector(messageDialogProvider, tabHelperProvider, prefManagerProvider);
  }

  /**
   * Stores into the fragment's preferenceManager field, even though this setter and its provider
   * are named prefManager.
   */
  public static void injectPrefManager(DiscoverFragment instance,
      AppPreferenceManager prefManager) {
    instance.preferenceManager = prefManager;
  }

  public static void injectTabHelper(DiscoverFragment instance, TabHelper tabHelper) {
    instance.tabHelper = tabHelper;
  }

  /**
   * Providers are read only here, with one get() per field, so building the injector through
   * create fetches nothing until an instance is injected.
   */
  @Override
  public void injectMembers(DiscoverFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectTabHelper(instance, tabHelperProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
  }
}
