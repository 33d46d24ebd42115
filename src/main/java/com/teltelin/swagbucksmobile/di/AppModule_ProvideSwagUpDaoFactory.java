/*
 * Gives out the SwagUpDao drawn from SBMobileDB by resolving the database in get and passing it to
 * AppModule.provideSwagUpDao.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.storage.SBMobileDB;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import unnamed.SwagUpDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSwagUpDaoFactory implements Factory<SwagUpDao> {
  private final AppModule module;

  private final Provider<SBMobileDB> dbProvider;

  private AppModule_ProvideSwagUpDaoFactory(AppModule module, Provider<SBMobileDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SwagUpDao get() {
    // The database provider runs on every call, because the factory stores no DAO.
    return provideSwagUpDao(module, dbProvider.get());
  }

  public static AppModule_ProvideSwagUpDaoFactory create(AppModule module,
      Provider<SBMobileDB> dbProvider) {
    return new AppModule_ProvideSwagUpDaoFactory(module, dbProvider);
  }

  public static SwagUpDao provideSwagUpDao(AppModule instance, SBMobileDB db) {
    // A null return is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideSwagUpDao(db));
  }
}
