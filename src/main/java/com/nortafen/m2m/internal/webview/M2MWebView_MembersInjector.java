/*
 * Dagger-generated members injector that fills M2MWebView's public analyticsManager field from a
 * provider. injectMembers asks the provider for an instance on each call, and the static
 * injectAnalyticsManager lets generated components assign the field directly without creating an
 * injector instance.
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
public final class M2MWebView_MembersInjector implements MembersInjector<M2MWebView> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public M2MWebView_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<M2MWebView> create(Provider<AnalyticsManager> analyticsManagerProvider) {
    return new M2MWebView_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(M2MWebView instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.nortafen.m2m.internal.webview.M2MWebView.analyticsManager")
  public static void injectAnalyticsManager(M2MWebView instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
