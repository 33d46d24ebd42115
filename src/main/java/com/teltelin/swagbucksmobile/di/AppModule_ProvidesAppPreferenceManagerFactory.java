package com.teltelin.swagbucksmobile.di;

import android.app.Application;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Built on the application, so the one store outlives every screen.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesAppPreferenceManagerFactory implements Factory<AppPreferenceManager> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  private AppModule_ProvidesAppPreferenceManagerFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferenceManager get() {
    return providesAppPreferenceManager(module, appProvider.get());
  }

  public static AppModule_ProvidesAppPreferenceManagerFactory create(AppModule module, Provider<Application> appProvider) {
    return new AppModule_ProvidesAppPreferenceManagerFactory(module, appProvider);
  }

  public static AppPreferenceManager providesAppPreferenceManager(AppModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppPreferenceManager(app));
  }
}
