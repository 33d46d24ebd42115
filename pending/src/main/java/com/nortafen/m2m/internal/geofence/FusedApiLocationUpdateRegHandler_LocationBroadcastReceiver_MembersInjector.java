package com.nortafen.m2m.internal.geofence;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import javax.inject.Provider;

import unnamed.e8f;
import unnamed.i6j;
import unnamed.t5c;
import unnamed.yy5;

/**
 * This injector fills the receiver's analyticsManager field from the provider.
 */
@i6j
@yy5
public final class FusedApiLocationUpdateRegHandler_LocationBroadcastReceiver_MembersInjector implements e8f<FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public FusedApiLocationUpdateRegHandler_LocationBroadcastReceiver_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static e8f<FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new FusedApiLocationUpdateRegHandler_LocationBroadcastReceiver_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver instance) {
    // A fresh value is taken from the provider on every injectMembers call.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @t5c("com.nortafen.m2m.internal.geofence.FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver.analyticsManager")
  public static void injectAnalyticsManager(
      FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver instance,
      AnalyticsManager analyticsManager) {
    // The field is written directly, so it must stay public and non-final for this assignment to
    // compile.
    instance.analyticsManager = analyticsManager;
  }
}
