/*
 * Fills the four service fields from Dagger Providers. injectMembers calls get on each provider
 * once per injected instance and assigns the value through the matching static method, in the
 * order factory, DAO, view model, preferences. Each static method sets one public field, so
 * callers that already hold a value can inject that field alone. No value is checked for null.
 */
package com.teltelin.swagbucksmobile.jobschedulers;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.MerchantDao;
import com.teltelin.swagbucksmobile.viewmodel.AccessibilityViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantJobService_MembersInjector implements MembersInjector<MerchantJobService> {
  /**
   * Providers are stored instead of values, so each injection asks again and gets whatever scoping
   * the graph gives that type.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MerchantDao> merchantDaoProvider;

  private final Provider<AccessibilityViewModel> accessibilityViewModelProvider;

  private final Provider<AppPreferenceManager> appPreferenceManagerProvider;

  /**
   * Keeps the four providers as given without calling them; nothing is resolved until
   * injectMembers runs.
   */
  public MerchantJobService_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MerchantDao> merchantDaoProvider,
      Provider<AccessibilityViewModel> accessibilityViewModelProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.merchantDaoProvider = merchantDaoProvider;
    this.accessibilityViewModelProvider = accessibilityViewModelProvider;
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<MerchantJobService> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MerchantDao> merchantDaoProvider,
      Provider<AccessibilityViewModel> accessibilityViewModelProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider) {
    return new MerchantJobService_MembersInjector(viewModelFactoryProvider, merchantDaoProvider, accessibilityViewModelProvider, appPreferenceManagerProvider);
  }

  /**
   * Injecting a second service calls every get again, so unscoped bindings hand each service new
   * objects.
   */
  @Override
  public void injectMembers(MerchantJobService instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMerchantDao(instance, merchantDaoProvider.get());
    injectAccessibilityViewModel(instance, accessibilityViewModelProvider.get());
    injectAppPreferenceManager(instance, appPreferenceManagerProvider.get());
  }

  /**
   * Sets viewModelFactory directly, although the service's own Injector entry point leaves that
   * field alone.
   */
  public static void injectViewModelFactory(MerchantJobService instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMerchantDao(MerchantJobService instance, MerchantDao merchantDao) {
    instance.merchantDao = merchantDao;
  }

  public static void injectAccessibilityViewModel(MerchantJobService instance,
      AccessibilityViewModel accessibilityViewModel) {
    instance.accessibilityViewModel = accessibilityViewModel;
  }

  public static void injectAppPreferenceManager(MerchantJobService instance,
      AppPreferenceManager appPreferenceManager) {
    instance.appPreferenceManager = appPreferenceManager;
  }
}
