package com.teltelin.core.shared.di;

import com.teltelin.core.shared.AppBuildConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The module object builds the constants on each call; unscoped, so each client gets them anew.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuildConfigModule_ProvideAppBuildConfigFactory implements Factory<AppBuildConfig> {
  @Override
  public AppBuildConfig get() {
    return provideAppBuildConfig();
  }

  public static BuildConfigModule_ProvideAppBuildConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppBuildConfig provideAppBuildConfig() {
    return Preconditions.checkNotNullFromProvides(BuildConfigModule.INSTANCE.provideAppBuildConfig());
  }

  private static final class InstanceHolder {
    static final BuildConfigModule_ProvideAppBuildConfigFactory INSTANCE = new BuildConfigModule_ProvideAppBuildConfigFactory();
  }
}
