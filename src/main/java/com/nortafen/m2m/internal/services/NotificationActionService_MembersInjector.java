package com.nortafen.m2m.internal.services;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import unnamed.Generated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

@Generated
@DaggerGenerated
public final class NotificationActionService_MembersInjector implements MembersInjector<NotificationActionService> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public NotificationActionService_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<NotificationActionService> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new NotificationActionService_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(NotificationActionService instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.services.NotificationActionService.analyticsManager")
  public static void injectAnalyticsManager(NotificationActionService instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
