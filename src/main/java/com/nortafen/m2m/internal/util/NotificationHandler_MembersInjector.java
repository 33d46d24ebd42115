package com.nortafen.m2m.internal.util;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import javax.inject.Provider;

import unnamed.Generated;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;

@DaggerGenerated
@Generated
public final class NotificationHandler_MembersInjector implements MembersInjector<NotificationHandler> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public NotificationHandler_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<NotificationHandler> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new NotificationHandler_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(NotificationHandler instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(NotificationHandler instance, AnalyticsManager analyticsManager) {
    instance.setAnalyticsManager(analyticsManager);
  }
}
