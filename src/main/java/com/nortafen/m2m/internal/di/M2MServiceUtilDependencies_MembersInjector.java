package com.nortafen.m2m.internal.di;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import javax.inject.Provider;

import unnamed.Generated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;

@Generated
@DaggerGenerated
public final class M2MServiceUtilDependencies_MembersInjector implements MembersInjector<M2MServiceUtilDependencies> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public M2MServiceUtilDependencies_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(M2MServiceUtilDependencies instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static MembersInjector<M2MServiceUtilDependencies> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new M2MServiceUtilDependencies_MembersInjector( analyticsManagerProvider);
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.di.M2MServiceUtilDependencies.analyticsManager")
  public static void injectAnalyticsManager(M2MServiceUtilDependencies instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
