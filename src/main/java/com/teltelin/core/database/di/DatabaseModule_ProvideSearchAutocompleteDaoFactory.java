package com.teltelin.core.database.di;

import com.teltelin.core.database.SBMobileDB;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import unnamed.SearchAutocompleteDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideSearchAutocompleteDaoFactory implements Factory<SearchAutocompleteDao> {
  private final Provider<SBMobileDB> dbProvider;

  private DatabaseModule_ProvideSearchAutocompleteDaoFactory(Provider<SBMobileDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SearchAutocompleteDao get() {
    return provideSearchAutocompleteDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideSearchAutocompleteDaoFactory create(Provider<SBMobileDB> dbProvider) {
    return new DatabaseModule_ProvideSearchAutocompleteDaoFactory(dbProvider);
  }

  public static SearchAutocompleteDao provideSearchAutocompleteDao(SBMobileDB db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSearchAutocompleteDao(db));
  }
}
