/*
 * Creates an ImageHelper from the Application. get fetches the Application from appProvider,
 * passes it to AppModule.provideImageHelper and returns the result after a null check.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import com.teltelin.swagbucksmobile.view.common.ImageHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is only named in metadata; the factory caches nothing, and each get calls the module
 * anew.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideImageHelperFactory implements Factory<ImageHelper> {
  private final AppModule module;

  /**
   * Resolved only within get, so create does not need the Application to exist yet.
   */
  private final Provider<Application> appProvider;

  private AppModule_ProvideImageHelperFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ImageHelper get() {
    return provideImageHelper(module, appProvider.get());
  }

  public static AppModule_ProvideImageHelperFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideImageHelperFactory(module, appProvider);
  }

  public static ImageHelper provideImageHelper(AppModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageHelper(app));
  }
}
