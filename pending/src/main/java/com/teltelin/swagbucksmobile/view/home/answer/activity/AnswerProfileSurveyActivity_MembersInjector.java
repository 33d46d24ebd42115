/*
 * Fills the dependency fields of an AnswerProfileSurveyActivity from four Dagger providers. A
 * caller gets an injector through create or the constructor and then calls injectMembers on each
 * activity instance. That method first passes the message dialog, preference manager and offer
 * launcher to the BaseActivity_MembersInjector setters, and only then sets this class's own view
 * model factory and preference manager. The preference manager provider is read twice, once for
 * each of the two setters that take it.
 */
package com.teltelin.swagbucksmobile.view.home.answer.activity;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerProfileSurveyActivity_MembersInjector implements MembersInjector<AnswerProfileSurveyActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AnswerProfileSurveyActivity_MembersInjector(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider; 
  }

  public static MembersInjector<AnswerProfileSurveyActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AnswerProfileSurveyActivity_MembersInjector(
        messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, viewModelFactoryProvider);
  }

  /**
   * Writes the field directly, so the activity's preferenceManager must stay visible to this
   * package. Being static, it lets other code set this one member without building an injector.
   */
  public static void injectPreferenceManager(AnswerProfileSurveyActivity instance, AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectViewModelFactory(AnswerProfileSurveyActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Each get() runs at injection time, so whether the activity receives a shared or a fresh object
   * depends on how each provider was bound.
   */
  @Override
  public void injectMembers(AnswerProfileSurveyActivity instance) {
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }
}
