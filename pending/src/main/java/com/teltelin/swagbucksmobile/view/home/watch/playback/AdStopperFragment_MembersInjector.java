/*
 * Injects a MessageDialog into an AdStopperFragment by handing it to the BaseFragment injector,
 * which sets the field the base class declares. Each injectMembers call takes one fresh dialog
 * from the provider given to create.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdStopperFragment_MembersInjector implements MembersInjector<AdStopperFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  public AdStopperFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider) {
    this.messageDialogProvider = messageDialogProvider;
  }

  public static MembersInjector<AdStopperFragment> create(
      Provider<MessageDialog> messageDialogProvider) {
    return new AdStopperFragment_MembersInjector(messageDialogProvider);
  }

  @Override
  public void injectMembers(AdStopperFragment instance) {
    // The fragment declares no injected fields of its own, so the base class setter is the only
    // step.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
  }
}
