package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManagerInterface;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The interface is served by the same store as the concrete type.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAppPreferenceManagerInterfaceFactory implements Factory<AppPreferenceManagerInterface> {
  private final AppModule module;

  private final Provider<AppPreferenceManager> appPreferenceManagerProvider;

  private AppModule_ProvideAppPreferenceManagerInterfaceFactory(AppModule module, Provider<AppPreferenceManager> appPreferenceManagerProvider) {
    this.module = module;
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
  }

  @Override
  public AppPreferenceManagerInterface get() {
    return provideAppPreferenceManagerInterface(module, appPreferenceManagerProvider.get());
  }

  public static AppModule_ProvideAppPreferenceManagerInterfaceFactory create(AppModule module, Provider<AppPreferenceManager> appPreferenceManagerProvider) {
    return new AppModule_ProvideAppPreferenceManagerInterfaceFactory(module, appPreferenceManagerProvider);
  }

  public static AppPreferenceManagerInterface provideAppPreferenceManagerInterface(AppModule instance, AppPreferenceManager appPreferenceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppPreferenceManagerInterface(appPreferenceManager));
  }
}
