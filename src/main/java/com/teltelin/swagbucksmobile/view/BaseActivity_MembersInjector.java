package com.teltelin.swagbucksmobile.view;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import unnamed.Generated;
import unnamed.MessageDialog;

@Generated
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
   public final Provider<MessageDialog> dialogProvider;
   public final Provider<AppPreferenceManager> preferenceProvider;

   public BaseActivity_MembersInjector(Provider<MessageDialog> dialogProvider, Provider<AppPreferenceManager> preferenceProvider) {
      this.dialogProvider = dialogProvider;
      this.preferenceProvider = preferenceProvider;
   }

   public static MembersInjector<BaseActivity> create(Provider<MessageDialog> dialogProvider, Provider<AppPreferenceManager> preferenceProvider) {
      return new BaseActivity_MembersInjector(dialogProvider, preferenceProvider);
   }

   @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.BaseActivity.messageDialog")
   public static void injectMessageDialog(BaseActivity instance, MessageDialog messageDialog) {
      instance.messageDialog = messageDialog;
   }

   @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.BaseActivity.preferenceManager")
   public static void injectPreferenceManager(BaseActivity instance, AppPreferenceManager preferenceManager) {
      instance.preferenceManager = preferenceManager;
   }

   @Override
   public void injectMembers(BaseActivity instance) {
      injectMessageDialog(instance, this.dialogProvider.get());
      injectPreferenceManager(instance, this.preferenceProvider.get());
   }
}
