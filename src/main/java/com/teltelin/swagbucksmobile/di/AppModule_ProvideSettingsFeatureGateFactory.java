package com.teltelin.swagbucksmobile.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import unnamed.SettingsFeatureGate;
import unnamed.SettingsFeatureGateImpl;

/**
 * Exposes the settings gate under its interface.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSettingsFeatureGateFactory implements Factory<SettingsFeatureGate> {
  private final AppModule module;

  private final Provider<SettingsFeatureGateImpl> implProvider;

  private AppModule_ProvideSettingsFeatureGateFactory(AppModule module, Provider<SettingsFeatureGateImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SettingsFeatureGate get() {
    return provideSettingsFeatureGate(module, implProvider.get());
  }

  public static AppModule_ProvideSettingsFeatureGateFactory create(AppModule module, Provider<SettingsFeatureGateImpl> implProvider) {
    return new AppModule_ProvideSettingsFeatureGateFactory(module, implProvider);
  }

  public static SettingsFeatureGate provideSettingsFeatureGate(AppModule instance, SettingsFeatureGateImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsFeatureGate(impl));
  }
}
