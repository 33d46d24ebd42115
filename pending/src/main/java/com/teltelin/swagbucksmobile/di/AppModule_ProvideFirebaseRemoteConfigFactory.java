package com.teltelin.swagbucksmobile.di;

import unnamed.DaggerGenerated;
import unnamed.Factory;
import unnamed.FirebaseRemoteConfig;
import unnamed.Preconditions;
import unnamed.QualifierMetadata;
import unnamed.ScopeMetadata;

/**
 * No scope, so without caching elsewhere each injection calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  private AppModule_ProvideFirebaseRemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig(module);
  }

  public static AppModule_ProvideFirebaseRemoteConfigFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseRemoteConfigFactory(module);
  }

  /**
   * Enforces a non-null FirebaseRemoteConfig from the module.
   */
  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfig());
  }
}
