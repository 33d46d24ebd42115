/*
 * Supplies PageVisitTrackerDao from the SBMobileDB database. The database is resolved through
 * dbProvider on each get call and turned into the DAO by AppModule.providePageVisitTrackerDao.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.storage.PageVisitTrackerDao;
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
public final class AppModule_ProvidePageVisitTrackerDaoFactory implements Factory<PageVisitTrackerDao> {
  private final AppModule module;

  private final Provider<SBMobileDB> dbProvider;

  /**
   * Private, so create is the only way to build one, and create stores both arguments without
   * checking them for null.
   */
  private AppModule_ProvidePageVisitTrackerDaoFactory(AppModule module,
      Provider<SBMobileDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PageVisitTrackerDao get() {
    return providePageVisitTrackerDao(module, dbProvider.get());
  }

  public static AppModule_ProvidePageVisitTrackerDaoFactory create(AppModule module,
      Provider<SBMobileDB> dbProvider) {
    return new AppModule_ProvidePageVisitTrackerDaoFactory(module, dbProvider);
  }

  public static PageVisitTrackerDao providePageVisitTrackerDao(AppModule instance, SBMobileDB db) {
    // A null DAO from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePageVisitTrackerDao(db));
  }
}
