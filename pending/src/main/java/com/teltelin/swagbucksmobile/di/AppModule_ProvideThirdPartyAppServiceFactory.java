/*
 * Supplies the ThirdPartyService by resolving an AppPreferenceManager from its provider and
 * passing it to AppModule.provideThirdPartyAppService, whose null-checked result get returns. The
 * constructor is private, so instances come only from create.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.apiServices.ThirdPartyService;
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
public final class AppModule_ProvideThirdPartyAppServiceFactory implements Factory<ThirdPartyService> {
  private final AppModule module;

  /**
   * Read only inside get, so the preference manager is resolved when a service is requested, not
   * when the factory is created.
   */
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private AppModule_ProvideThirdPartyAppServiceFactory(AppModule module,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ThirdPartyService get() {
    return provideThirdPartyAppService(module, preferenceManagerProvider.get());
  }

  public static AppModule_ProvideThirdPartyAppServiceFactory create(AppModule module,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new AppModule_ProvideThirdPartyAppServiceFactory(module, preferenceManagerProvider);
  }

  public static ThirdPartyService provideThirdPartyAppService(AppModule instance,
      AppPreferenceManager preferenceManager) {
    // A null from the module fails here with a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideThirdPartyAppService(preferenceManager));
  }
}
