/*
 * Returns the SearchAutocompleteDao for the SBMobileDB database. get resolves the database,
 * AppModule.provideSearchAutocompleteDao derives the DAO, and Preconditions rejects null.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.storage.SBMobileDB;
import com.teltelin.swagbucksmobile.model.storage.SearchAutocompleteDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSearchAutocompleteDaoFactory implements Factory<SearchAutocompleteDao> {
  private final AppModule module;

  /**
   * Dereferenced only in get, so the database is not touched until a DAO is actually requested.
   */
  private final Provider<SBMobileDB> dbProvider;

  private AppModule_ProvideSearchAutocompleteDaoFactory(AppModule module,
      Provider<SBMobileDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SearchAutocompleteDao get() {
    return provideSearchAutocompleteDao(module, dbProvider.get());
  }

  public static AppModule_ProvideSearchAutocompleteDaoFactory create(AppModule module,
      Provider<SBMobileDB> dbProvider) {
    return new AppModule_ProvideSearchAutocompleteDaoFactory(module, dbProvider);
  }

  /**
   * Lets a caller that already has the database skip the provider while keeping the same null
   * check.
   */
  public static SearchAutocompleteDao provideSearchAutocompleteDao(AppModule instance,
      SBMobileDB db) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchAutocompleteDao(db));
  }
}
