/*
 * Supplies SharedPreferences by giving an Application and a ProductFlavorBuildConfig to
 * SharedModule.provideSharedPreferences. get() fetches both from their providers on each call, the
 * application first and then the build config. The static provideSharedPreferences lets code that
 * already holds both objects skip the providers. The singleton scope is only recorded as metadata;
 * this class keeps no instance.
 */
package com.teltelin.modules.shared.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.teltelin.modules.shared.ProductFlavorBuildConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SharedModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedModule module;

  private final Provider<Application> appProvider;

  private final Provider<ProductFlavorBuildConfig> productFlavorBuildConfigProvider;

  private SharedModule_ProvideSharedPreferencesFactory(SharedModule module,
      Provider<Application> appProvider,
      Provider<ProductFlavorBuildConfig> productFlavorBuildConfigProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.productFlavorBuildConfigProvider = productFlavorBuildConfigProvider;
  }

  @Override
  public SharedPreferences get() {
    // Both providers are asked on every call, so each get() asks the module for SharedPreferences
    // again.
    return provideSharedPreferences(module, appProvider.get(), productFlavorBuildConfigProvider.get());
  }

  public static SharedModule_ProvideSharedPreferencesFactory create(SharedModule module,
      Provider<Application> appProvider,
      Provider<ProductFlavorBuildConfig> productFlavorBuildConfigProvider) {
    return new SharedModule_ProvideSharedPreferencesFactory(module, appProvider, productFlavorBuildConfigProvider);
  }

  public static SharedPreferences provideSharedPreferences(SharedModule instance,
      Application app, ProductFlavorBuildConfig productFlavorBuildConfig) {
    // If the module returns a null SharedPreferences, it fails here with a NullPointerException
    // and never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(app, productFlavorBuildConfig));
  }
}
