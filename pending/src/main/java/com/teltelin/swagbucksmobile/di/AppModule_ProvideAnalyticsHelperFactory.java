/*
 * Builds the analytics helper for injection by handing a FirebaseAnalytics instance, taken from
 * its provider, to the AppModule's provideAnalyticsHelper method.
 */
package com.teltelin.swagbucksmobile.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltelin.swagbucksmobile.utils.analytics.AnalyticsHelper;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
@QualifierMetadata
public final class AppModule_ProvideAnalyticsHelperFactory implements Factory<AnalyticsHelper> {
  private final AppModule module;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AppModule_ProvideAnalyticsHelperFactory(AppModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // Fetches FirebaseAnalytics and runs the module method again on every call; nothing is stored
    // in this class between calls.
    return provideAnalyticsHelper(module, firebaseAnalyticsProvider.get());
  }

  public static AppModule_ProvideAnalyticsHelperFactory create(AppModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AppModule_ProvideAnalyticsHelperFactory(module, firebaseAnalyticsProvider);
  }

  public static AnalyticsHelper provideAnalyticsHelper(AppModule instance,
      FirebaseAnalytics firebaseAnalytics) {
    // Throws a NullPointerException if the module method returns null, so callers never receive a
    // null helper.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsHelper(firebaseAnalytics));
  }
}
