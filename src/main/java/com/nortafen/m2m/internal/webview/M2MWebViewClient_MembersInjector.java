/*
 * Dagger-generated members injector that fills M2MWebViewClient's public analyticsManager field
 * from a provider. injectMembers asks the provider for an instance on each call, and the static
 * injectAnalyticsManager lets generated components assign the field directly without creating an
 * injector.
 */
package com.nortafen.m2m.internal.webview;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.QualifierMetadata;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
public final class M2MWebViewClient_MembersInjector implements MembersInjector<M2MWebViewClient> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public M2MWebViewClient_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<M2MWebViewClient> create(Provider<AnalyticsManager> analyticsManagerProvider) {
    return new M2MWebViewClient_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(M2MWebViewClient instance) {
    // Calls get() for every client injected; whether the same instance comes back depends on the
    // provider's binding.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.webview.M2MWebViewClient.analyticsManager")
  public static void injectAnalyticsManager(M2MWebViewClient instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
