package com.nortafen.m2m.internal.geofence;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import javax.inject.Provider;

import unnamed.Generated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;

@Generated
@DaggerGenerated
public final class LocationUpdatedHandler_MembersInjector implements MembersInjector<LocationUpdatedHandler> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public LocationUpdatedHandler_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<LocationUpdatedHandler> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
      return new LocationUpdatedHandler_MembersInjector(analyticsManagerProvider);
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.geofence.LocationUpdatedHandler.analyticsManager")
  public static void injectAnalyticsManager(LocationUpdatedHandler instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @Override
  public void injectMembers(LocationUpdatedHandler instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
