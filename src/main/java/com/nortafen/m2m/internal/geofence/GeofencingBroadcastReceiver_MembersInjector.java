package com.nortafen.m2m.internal.geofence;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestLocationNotifyNetTask;

import javax.inject.Provider;

import unnamed.Generated;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

@Generated
@DaggerGenerated
public final class GeofencingBroadcastReceiver_MembersInjector implements MembersInjector<GeofencingBroadcastReceiver> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider;

  public GeofencingBroadcastReceiver_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.abTestLocationNotifyNetTaskProvider = abTestLocationNotifyNetTaskProvider;
  }

  public static MembersInjector<GeofencingBroadcastReceiver> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider) {
    return new GeofencingBroadcastReceiver_MembersInjector(
        analyticsManagerProvider, abTestLocationNotifyNetTaskProvider);
  }

  @Override
  public void injectMembers(GeofencingBroadcastReceiver instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAbTestLocationNotifyNetTaskProvider(instance, abTestLocationNotifyNetTaskProvider);
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.geofence.GeofencingBroadcastReceiver.analyticsManager")
  public static void injectAnalyticsManager(
      GeofencingBroadcastReceiver instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.geofence.GeofencingBroadcastReceiver.abTestLocationNotifyNetTaskProvider")
  public static void injectAbTestLocationNotifyNetTaskProvider(
      GeofencingBroadcastReceiver instance,
      Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider) {
    instance.abTestLocationNotifyNetTaskProvider = abTestLocationNotifyNetTaskProvider;
  }
}
