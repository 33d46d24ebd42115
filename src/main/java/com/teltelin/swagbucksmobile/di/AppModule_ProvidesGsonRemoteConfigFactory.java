/*
 * Supplies the Gson bound under the RemoteConfigGson qualifier by calling
 * AppModule.providesGsonRemoteConfig, with Dagger's null check on the result.
 */
package com.teltelin.swagbucksmobile.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Injection points must carry the RemoteConfigGson qualifier to receive this instance; an
 * unqualified Gson request does not match it.
 */
@ScopeMetadata
@QualifierMetadata("com.teltelin.swagbucksmobile.di.AppModule.RemoteConfigGson")
@DaggerGenerated
public final class AppModule_ProvidesGsonRemoteConfigFactory implements Factory<Gson> {
  private final AppModule module;

  private AppModule_ProvidesGsonRemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGsonRemoteConfig(module);
  }

  public static AppModule_ProvidesGsonRemoteConfigFactory create(AppModule module) {
    return new AppModule_ProvidesGsonRemoteConfigFactory(module);
  }

  public static Gson providesGsonRemoteConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGsonRemoteConfig());
  }
}
