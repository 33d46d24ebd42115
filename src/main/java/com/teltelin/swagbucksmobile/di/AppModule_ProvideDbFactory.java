/*
 * Supplies the SBMobileDB that AppModule.provideDb creates from a Context. get() reads the Context
 * from its provider on each call and passes it through the static provideDb, which forwards to the
 * module and rejects a null result with a NullPointerException.
 */
package com.teltelin.swagbucksmobile.di;

import android.content.Context;

import com.teltelin.swagbucksmobile.model.storage.SBMobileDB;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier means the database is built from the application context and
 * not from a shorter-lived one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideDbFactory implements Factory<SBMobileDB> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  private AppModule_ProvideDbFactory(AppModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SBMobileDB get() {
    return provideDb(module, appContextProvider.get());
  }

  public static AppModule_ProvideDbFactory create(AppModule module,
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideDbFactory(module, appContextProvider);
  }

  public static SBMobileDB provideDb(AppModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideDb(appContext));
  }
}
