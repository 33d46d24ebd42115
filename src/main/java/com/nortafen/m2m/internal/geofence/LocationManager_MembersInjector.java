package com.nortafen.m2m.internal.geofence;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import javax.inject.Provider;

import unnamed.Generated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;

@Generated
@DaggerGenerated
public final class LocationManager_MembersInjector implements MembersInjector<LocationManager> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public LocationManager_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<LocationManager> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
      return new LocationManager_MembersInjector(analyticsManagerProvider);
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.geofence.LocationManager.analyticsManager")
  public static void injectAnalyticsManager(LocationManager instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @Override
  public void injectMembers(LocationManager instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
