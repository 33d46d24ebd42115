package com.nortafen.m2m.internal.di;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;

import javax.inject.Provider;

import unnamed.Generated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;

@Generated
@DaggerGenerated
public final class M2MBeaconMonitorDependencies_MembersInjector implements MembersInjector<M2MBeaconMonitorDependencies> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<AbTestsConfigManager> abTestsConfigManagerProvider;

  public M2MBeaconMonitorDependencies_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AbTestsConfigManager> abTestsConfigManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.abTestsConfigManagerProvider = abTestsConfigManagerProvider;
  }

  @Override
  public void injectMembers(M2MBeaconMonitorDependencies instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAbTestsConfigManager(instance, abTestsConfigManagerProvider.get());
  }

  public static MembersInjector<M2MBeaconMonitorDependencies> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AbTestsConfigManager> abTestsConfigManagerProvider) {
    return new M2MBeaconMonitorDependencies_MembersInjector( analyticsManagerProvider,  abTestsConfigManagerProvider);
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.di.M2MBeaconMonitorDependencies.analyticsManager")
  public static void injectAnalyticsManager(M2MBeaconMonitorDependencies instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.di.M2MBeaconMonitorDependencies.abTestsConfigManager")
  public static void injectAbTestsConfigManager(M2MBeaconMonitorDependencies instance,
      AbTestsConfigManager abTestsConfigManager) {
    instance.abTestsConfigManager = abTestsConfigManager;
  }
}
