package com.nortafen;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestLocationNotifyNetTask;

import javax.inject.Provider;

import unnamed.Generated;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

@Generated
@DaggerGenerated
public final class GeofenceBR_MembersInjector implements MembersInjector<GeofenceBR> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider;

  public GeofenceBR_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.abTestLocationNotifyNetTaskProvider = abTestLocationNotifyNetTaskProvider;
  }

  public static MembersInjector<GeofenceBR> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider) {
    return new GeofenceBR_MembersInjector(
        analyticsManagerProvider, abTestLocationNotifyNetTaskProvider);
  }

  @Override
  public void injectMembers(GeofenceBR instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAbTestLocationNotifyNetTaskProvider(instance, abTestLocationNotifyNetTaskProvider);
  }

  @InjectedFieldSignature("com.nortafen.GeofenceBR.analyticsManager")
  public static void injectAnalyticsManager(
      GeofenceBR instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.nortafen.GeofenceBR.abTestLocationNotifyNetTaskProvider")
  public static void injectAbTestLocationNotifyNetTaskProvider(
      GeofenceBR instance,
      Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider) {
    instance.abTestLocationNotifyNetTaskProvider = abTestLocationNotifyNetTaskProvider;
  }
}
