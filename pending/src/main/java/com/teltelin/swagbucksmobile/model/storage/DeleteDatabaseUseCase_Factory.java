/*
 * Creates DeleteDatabaseUseCase objects around an SBMobileDB. get() fetches the database from its
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.teltelin.swagbucksmobile.model.storage;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class DeleteDatabaseUseCase_Factory implements Factory<DeleteDatabaseUseCase> {
  private final Provider<SBMobileDB> dbProvider;

  public DeleteDatabaseUseCase_Factory(Provider<SBMobileDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DeleteDatabaseUseCase get() {
    // Each call fetches the database again and returns a new use case; nothing is kept between
    // calls.
    return newInstance(dbProvider.get());
  }

  public static DeleteDatabaseUseCase_Factory create(Provider<SBMobileDB> dbProvider) {
    return new DeleteDatabaseUseCase_Factory(dbProvider);
  }

  public static DeleteDatabaseUseCase newInstance(SBMobileDB db) {
    return new DeleteDatabaseUseCase(db);
  }
}
