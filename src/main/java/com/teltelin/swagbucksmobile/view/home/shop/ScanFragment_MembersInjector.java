/*
 * Injects a ScanFragment: the message dialog through the base-fragment injector, then the
 * preference manager and the analytics tracker into the fragment's own fields. Providers are held
 * without being read until injectMembers, which fetches one object from each.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.AnalyticsTracker;
import unnamed.MessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanFragment_MembersInjector implements MembersInjector<ScanFragment> {
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AppPreferenceManager> appPreferenceManagerProvider;

  /**
   * Read only inside injectMembers, with one get() per injection.
   */
  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  public ScanFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<ScanFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AppPreferenceManager> appPreferenceManagerProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new ScanFragment_MembersInjector(messageDialogProvider, appPreferenceManagerProvider, analyticsServiceProvider);
  }

  /**
   * Sets the field directly with no null check, replacing any earlier value.
   */
  public static void injectAppPreferenceManager(ScanFragment instance,
      AppPreferenceManager appPreferenceManager) {
    instance.appPreferenceManager = appPreferenceManager;
  }

  /**
   * Fills the base-fragment field first, then the fragment's own fields in the order shown.
   */
  @Override
  public void injectMembers(ScanFragment instance) {
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectAppPreferenceManager(instance, appPreferenceManagerProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Public and static so this one field can be set without a full injection. It overwrites
   * whatever was there.
   */
  public static void injectAnalyticsService(ScanFragment instance, AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
