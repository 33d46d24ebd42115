/*
 * Injects a RuntimePermissionFragment by handing its MessageDialog to
 * BaseFragment_MembersInjector, since the fragment declares no injected fields of its own and the
 * dialog setter belongs to BaseFragment's injector. Each injectMembers call reads the provider
 * once.
 */
package com.teltelin.swagbucksmobile.utils;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RuntimePermissionFragment_MembersInjector implements MembersInjector<RuntimePermissionFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  public RuntimePermissionFragment_MembersInjector(
      Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<RuntimePermissionFragment> create(
      Provider<MessageDialog> messageDialogProvider) {
    return new RuntimePermissionFragment_MembersInjector(messageDialogProvider);
  }

  @Override
  public void injectMembers(RuntimePermissionFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
  }
}
