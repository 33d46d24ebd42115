package com.teltelin.core.shared.di;

import com.teltelin.core.shared.AppBuildConfig;
import com.teltelin.modules.shared.ProductFlavorBuildConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The flavor config reads its preference key from the build constants.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BuildConfigModule_ProvideProductFlavorBuildConfigFactory implements Factory<ProductFlavorBuildConfig> {
  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private BuildConfigModule_ProvideProductFlavorBuildConfigFactory(Provider<AppBuildConfig> appBuildConfigProvider) {
    this.appBuildConfigProvider = appBuildConfigProvider;
  }

  @Override
  public ProductFlavorBuildConfig get() {
    return provideProductFlavorBuildConfig(appBuildConfigProvider.get());
  }

  public static BuildConfigModule_ProvideProductFlavorBuildConfigFactory create(Provider<AppBuildConfig> appBuildConfigProvider) {
    return new BuildConfigModule_ProvideProductFlavorBuildConfigFactory(appBuildConfigProvider);
  }

  public static ProductFlavorBuildConfig provideProductFlavorBuildConfig(AppBuildConfig appBuildConfig) {
    return Preconditions.checkNotNullFromProvides(BuildConfigModule.INSTANCE.provideProductFlavorBuildConfig(appBuildConfig));
  }
}
