/*
 * Dagger members injector for HomeOnboardingFragment, built from four providers through create or
 * the constructor. injectMembers calls get() on each provider once and writes the results in a
 * fixed order. The message dialog goes first, through the base-class injector. The analytics
 * service, preference manager and task navigator follow through this class's static setters, which
 * assign the fragment's fields directly.
 */
package com.teltelin.swagbucksmobile.view.home.home;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment_MembersInjector;
import unnamed.AnalyticsService;
import unnamed.MessageDialog;
import unnamed.TaskNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HomeOnboardingFragment's dialog, analytics service, preference manager and task
 * navigator.
 */
public final class HomeOnboardingFragment_MembersInjector implements MembersInjector<HomeOnboardingFragment> {
  /**
   * Kept per instance, so each injection calls this provider again rather than reusing an earlier
   * value.
   */
  private final Provider<MessageDialog> messageDialogProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  private final Provider<TaskNavigator> taskNavigatorProvider;

  public HomeOnboardingFragment_MembersInjector(Provider<MessageDialog> messageDialogProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<TaskNavigator> taskNavigatorProvider) {
    this.messageDialogProvider = messageDialogProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.taskNavigatorProvider = taskNavigatorProvider;
  }

  public static MembersInjector<HomeOnboardingFragment> create(
      Provider<MessageDialog> messageDialogProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<TaskNavigator> taskNavigatorProvider) {
    return new HomeOnboardingFragment_MembersInjector(messageDialogProvider, analyticsServiceProvider, prefManagerProvider, taskNavigatorProvider);
  }

  /**
   * Direct field writes like this one need the fragment's fields to be non-private and visible
   * from this package.
   */
  public static void injectAnalyticsService(HomeOnboardingFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectPrefManager(HomeOnboardingFragment instance,
      AppPreferenceManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectTaskNavigator(HomeOnboardingFragment instance,
      TaskNavigator taskNavigator) {
    instance.taskNavigator = taskNavigator;
  }

  @Override
  public void injectMembers(HomeOnboardingFragment instance) {
    // The base-class field is filled first, so by the time the subclass fields are set, the
    // inherited dialog is already in place.
    BaseFragment_MembersInjector.injectMessageDialog(instance, messageDialogProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectTaskNavigator(instance, taskNavigatorProvider.get());
  }
}
