/*
 * Hands out a TopDealsDao obtained from SBMobileDB. dbProvider supplies the database inside get,
 * AppModule.provideTopDealsDao turns it into the DAO, and the result is null-checked.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.storage.SBMobileDB;
import com.teltelin.swagbucksmobile.model.storage.TopDealsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideTopDealsDaoFactory implements Factory<TopDealsDao> {
  private final AppModule module;

  /**
   * Kept as a provider rather than a database instance, so resolution waits until get.
   */
  private final Provider<SBMobileDB> dbProvider;

  private AppModule_ProvideTopDealsDaoFactory(AppModule module, Provider<SBMobileDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TopDealsDao get() {
    return provideTopDealsDao(module, dbProvider.get());
  }

  public static AppModule_ProvideTopDealsDaoFactory create(AppModule module,
      Provider<SBMobileDB> dbProvider) {
    return new AppModule_ProvideTopDealsDaoFactory(module, dbProvider);
  }

  public static TopDealsDao provideTopDealsDao(AppModule instance, SBMobileDB db) {
    // A null from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTopDealsDao(db));
  }
}
