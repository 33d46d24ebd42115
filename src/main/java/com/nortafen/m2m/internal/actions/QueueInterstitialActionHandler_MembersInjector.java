/*
 * Dagger MembersInjector that sets QueueInterstitialActionHandler.analyticsManager from a
 * Provider. injectMembers asks the provider for a value on each call and writes it straight into
 * the public field, so the null check in the handler's execute then skips its own component
 * lookup.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class QueueInterstitialActionHandler_MembersInjector implements MembersInjector<QueueInterstitialActionHandler> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public QueueInterstitialActionHandler_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<QueueInterstitialActionHandler> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new QueueInterstitialActionHandler_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(QueueInterstitialActionHandler instance) {
    // Provider.get is called once per injection; whether instances are shared depends on the
    // provider, not on this class.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.actions.QueueInterstitialActionHandler.analyticsManager")
  public static void injectAnalyticsManager(QueueInterstitialActionHandler instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
