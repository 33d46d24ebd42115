/*
 * Hands out the android.os.Handler made by AppModule.provideHandler, which takes no inputs, so the
 * module it calls is the factory's only state.
 */
package com.teltelin.swagbucksmobile.di;

import android.os.Handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideHandlerFactory implements Factory<Handler> {
  private final AppModule module;

  private AppModule_ProvideHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static AppModule_ProvideHandlerFactory create(AppModule module) {
    return new AppModule_ProvideHandlerFactory(module);
  }

  public static Handler provideHandler(AppModule instance) {
    // A null Handler from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHandler());
  }
}
