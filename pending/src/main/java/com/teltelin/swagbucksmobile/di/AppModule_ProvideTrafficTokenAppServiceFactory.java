/*
 * Supplies a TrafficTokenRestApi to the dependency graph by calling
 * AppModule.provideTrafficTokenAppService with an AppPreferenceManager taken from a provider. The
 * graph builds the factory once through create, and each get then resolves the preference manager
 * before the module method runs. The static helper passes the result through Dagger's null check,
 * so a null from the module fails at once instead of entering the graph.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.apiServices.TrafficTokenRestApi;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideTrafficTokenAppServiceFactory implements Factory<TrafficTokenRestApi> {
  private final AppModule module;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private AppModule_ProvideTrafficTokenAppServiceFactory(AppModule module,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public TrafficTokenRestApi get() {
    // This class caches nothing: every get resolves the provider again and calls the module method
    // again.
    return provideTrafficTokenAppService(module, preferenceManagerProvider.get());
  }

  public static AppModule_ProvideTrafficTokenAppServiceFactory create(AppModule module,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new AppModule_ProvideTrafficTokenAppServiceFactory(module, preferenceManagerProvider);
  }

  public static TrafficTokenRestApi provideTrafficTokenAppService(AppModule instance,
      AppPreferenceManager preferenceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrafficTokenAppService(preferenceManager));
  }
}
