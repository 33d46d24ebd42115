/*
 * Supplies the ProductFlavorBuildConfig that AppModule.provideBuildConfig returns, and needs no
 * other inputs. get() forwards to the static method, which forwards to the module, so each call
 * returns whatever the module returns; this class holds no copy of it.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.modules.shared.ProductFlavorBuildConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideBuildConfigFactory implements Factory<ProductFlavorBuildConfig> {
  private final AppModule module;

  private AppModule_ProvideBuildConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ProductFlavorBuildConfig get() {
    return provideBuildConfig(module);
  }

  public static AppModule_ProvideBuildConfigFactory create(AppModule module) {
    return new AppModule_ProvideBuildConfigFactory(module);
  }

  public static ProductFlavorBuildConfig provideBuildConfig(AppModule instance) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideBuildConfig());
  }
}
