/*
 * Builds the TrafficAppService from an AppPreferenceManager. get resolves the preference manager
 * from its provider, AppModule.provideTrafficAppService creates the service from it, and the
 * result is null-checked before it is returned.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.apiServices.TrafficAppService;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideTrafficAppServiceFactory implements Factory<TrafficAppService> {
  private final AppModule module;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private AppModule_ProvideTrafficAppServiceFactory(AppModule module,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public TrafficAppService get() {
    // The preference manager is requested before the module method runs, so a failure in that
    // provider ends the call before any service is built.
    return provideTrafficAppService(module, preferenceManagerProvider.get());
  }

  public static AppModule_ProvideTrafficAppServiceFactory create(AppModule module,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new AppModule_ProvideTrafficAppServiceFactory(module, preferenceManagerProvider);
  }

  public static TrafficAppService provideTrafficAppService(AppModule instance,
      AppPreferenceManager preferenceManager) {
    // Passes the module's result through checkNotNullFromProvides, which throws a
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrafficAppService(preferenceManager));
  }
}
