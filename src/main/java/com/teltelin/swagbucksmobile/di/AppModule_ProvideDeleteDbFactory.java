/*
 * Supplies DeleteDb through AppModule's provideDeleteDb method, feeding it the SBMobileDB from a
 * provider. create() only stores the module and provider, and the database is fetched only when
 * get() runs.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.storage.DeleteDb;
import com.teltelin.swagbucksmobile.model.storage.SBMobileDB;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
@QualifierMetadata
public final class AppModule_ProvideDeleteDbFactory implements Factory<DeleteDb> {
  private final AppModule module;

  private final Provider<SBMobileDB> dbProvider;

  public AppModule_ProvideDeleteDbFactory(AppModule module, Provider<SBMobileDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DeleteDb get() {
    // The database is resolved before the module method runs, and each call invokes
    // provideDeleteDb again.
    return provideDeleteDb(module, dbProvider.get());
  }

  public static AppModule_ProvideDeleteDbFactory create(AppModule module,
      Provider<SBMobileDB> dbProvider) {
    return new AppModule_ProvideDeleteDbFactory(module, dbProvider);
  }

  public static DeleteDb provideDeleteDb(AppModule instance, SBMobileDB db) {
    // A null result from the module method ends in a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteDb(db));
  }
}
