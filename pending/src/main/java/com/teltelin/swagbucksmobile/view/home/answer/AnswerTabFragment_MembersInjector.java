/*
 * Fills AnswerTabFragment's injectable fields from four providers given to the constructor or the
 * create factory. injectMembers first runs the BaseFragment step that sets the message dialog. It
 * then sets the view-model factory, preference manager and home navigation controller that the
 * fragment declares itself. Each static helper performs one plain field assignment and can be used
 * alone.
 */
package com.teltelin.swagbucksmobile.view.home.answer;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.navigation.HomeNavigationController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerTabFragment_MembersInjector implements MembersInjector<AnswerTabFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  private final Provider<HomeNavigationController> navigationControllerProvider;

  public AnswerTabFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<HomeNavigationController> navigationControllerProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<AnswerTabFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<HomeNavigationController> navigationControllerProvider) {
    return new AnswerTabFragment_MembersInjector(messageDialogProvider, viewModelFactoryProvider, prefManagerProvider, navigationControllerProvider);
  }

  @Override
  public void injectMembers(AnswerTabFragment instance) {
    // Here the message dialog is supplied only once, through the BaseFragment step, since this
    // injector has no helper of its own for it.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    // The navigation controller set here is what openAnswerWebFragment later uses to start
    // AnswerActivity, so it must be in place before survey clicks are observed.
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  public static void injectViewModelFactory(AnswerTabFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefManager(AnswerTabFragment instance, AppPreferenceManager prefManager) {
    // Stored into prefManager, the field the fragment reads to look up the member id it appends to
    // survey links.
    instance.prefManager = prefManager;
  }

  public static void injectNavigationController(AnswerTabFragment instance,
      HomeNavigationController navigationController) {
    instance.navigationController = navigationController;
  }
}
