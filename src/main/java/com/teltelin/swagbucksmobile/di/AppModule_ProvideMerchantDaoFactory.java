/*
 * Gives out a MerchantDao taken from the SBMobileDB database. get gets the database from
 * dbProvider, AppModule.provideMerchantDao turns it into the DAO, and the DAO is null-checked
 * before it is returned.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.storage.MerchantDao;
import com.teltelin.swagbucksmobile.model.storage.SBMobileDB;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideMerchantDaoFactory implements Factory<MerchantDao> {
  private final AppModule module;

  private final Provider<SBMobileDB> dbProvider;

  private AppModule_ProvideMerchantDaoFactory(AppModule module, Provider<SBMobileDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MerchantDao get() {
    return provideMerchantDao(module, dbProvider.get());
  }

  public static AppModule_ProvideMerchantDaoFactory create(AppModule module,
      Provider<SBMobileDB> dbProvider) {
    return new AppModule_ProvideMerchantDaoFactory(module, dbProvider);
  }

  /**
   * Static, so a caller that already holds an SBMobileDB can get the DAO without a provider; a
   * null DAO throws a NullPointerException.
   */
  public static MerchantDao provideMerchantDao(AppModule instance, SBMobileDB db) {
    return Preconditions.checkNotNullFromProvides(instance.provideMerchantDao(db));
  }
}
