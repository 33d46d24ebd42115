/*
 * Supplies the Gson bound under the DefaultGson qualifier by calling AppModule.providesGson, with
 * Dagger's null check on the result.
 */
package com.teltelin.swagbucksmobile.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier sets this Gson apart from the RemoteConfigGson binding of the same type; no scope
 * is recorded, so each get asks the module again.
 */
@ScopeMetadata
@QualifierMetadata("com.teltelin.swagbucksmobile.di.AppModule.DefaultGson")
@DaggerGenerated
public final class AppModule_ProvidesGsonFactory implements Factory<Gson> {
  private final AppModule module;

  private AppModule_ProvidesGsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson(module);
  }

  public static AppModule_ProvidesGsonFactory create(AppModule module) {
    return new AppModule_ProvidesGsonFactory(module);
  }

  public static Gson providesGson(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGson());
  }
}
