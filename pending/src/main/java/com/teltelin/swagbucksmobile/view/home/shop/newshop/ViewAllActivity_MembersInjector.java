/*
 * Dagger members injector for ViewAllActivity that keeps five providers and copies values from
 * them into the activity when injectMembers runs. It first fills inherited fields through
 * BaseActivity_MembersInjector, then the fields declared on ViewAllActivity through its own static
 * inject methods, which other code can also call one by one. The message dialog and preference
 * manager providers feed both stages, so each is asked for a value twice per injection.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.BaseActivity_MembersInjector;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ViewAllActivity_MembersInjector implements MembersInjector<ViewAllActivity> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<OfferLauncher> offerLauncherProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * dagger.android's dispatcher for injecting Fragment instances; only the ViewAllActivity stage
   * receives it, the base stage takes no fragment injector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public ViewAllActivity_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offerLauncherProvider = offerLauncherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  /**
   * Static factory matching the constructor; like the constructor, it only stores the providers
   * and calls get() on none of them until injectMembers runs.
   */
  public static MembersInjector<ViewAllActivity> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<OfferLauncher> offerLauncherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new ViewAllActivity_MembersInjector(messageDialogProvider, preferenceManagerProvider, offerLauncherProvider, viewModelFactoryProvider, dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(ViewAllActivity instance) {
    // Inherited fields are filled first, in this order: dialog, preferences, offer launcher; the
    // offer launcher goes only to the base stage.
    BaseActivity_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectOfferLauncher(instance, offerLauncherProvider.get());
    // Second get() on the preference provider, after the base stage's call; both fields hold the
    // same object only if the provider returns the same instance each time, as a scoped binding
    // does.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // Likewise a second dialog from the same provider, written last; with an unscoped provider
    // this is a different instance from the one given to the base stage.
    injectMessageDialog(instance, messageDialogProvider.get());
  }

  /**
   * Writes the field directly, so ViewAllActivity.preferenceManager must stay visible to this
   * package; making it private would stop this class compiling, and the same holds for the fields
   * set by the three methods below.
   */
  public static void injectPreferenceManager(ViewAllActivity instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectViewModelFactory(ViewAllActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDispatchingAndroidInjector(ViewAllActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectMessageDialog(ViewAllActivity instance, MessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }
}
