/*
 * Performs field injection for LocationBroadcastReceiver: it holds a Provider of AnalyticsManager
 * and, on each injectMembers call, takes one instance from it and assigns it to the receiver's
 * public analyticsManager field.
 */
package com.nortafen.m2m.internal.geofence;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.QualifierMetadata;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
public final class FusedApiLocationUpdateRegHandler_LocationBroadcastReceiver_MembersInjector implements MembersInjector<FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver> {
  /**
   * Whether get() returns a new or a shared AnalyticsManager depends on how the binding is scoped.
   */
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public FusedApiLocationUpdateRegHandler_LocationBroadcastReceiver_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Each call wraps the given provider in a new injector.
    return new FusedApiLocationUpdateRegHandler_LocationBroadcastReceiver_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. The static method performs the
   * assignment without needing an injector instance.
   */
  @InjectedFieldSignature("com.nortafen.m2m.internal.geofence.FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver.analyticsManager")
  public static void injectAnalyticsManager(
      FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
