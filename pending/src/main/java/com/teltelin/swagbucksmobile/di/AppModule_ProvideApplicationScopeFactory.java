/*
 * Supplies the AppScope object that AppModule.provideApplicationScope returns, under the
 * ApplicationScope qualifier recorded on the class. It needs no inputs: get() and the static
 * method both call straight into the module, and nothing is cached here.
 */
package com.teltelin.swagbucksmobile.di;

import unnamed.AppScope;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.teltelin.swagbucksmobile.di.AppModule.ApplicationScope")
@DaggerGenerated
public final class AppModule_ProvideApplicationScopeFactory implements Factory<AppScope> {
  private final AppModule module;

  private AppModule_ProvideApplicationScopeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppScope get() {
    return provideApplicationScope(module);
  }

  public static AppModule_ProvideApplicationScopeFactory create(AppModule module) {
    return new AppModule_ProvideApplicationScopeFactory(module);
  }

  public static AppScope provideApplicationScope(AppModule instance) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here, so
    // null never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationScope());
  }
}
