/*
 * Creates DeleteDb objects by fetching an SBMobileDB from a provider in get() and passing it to
 * newInstance, which calls the DeleteDb constructor.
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
public final class DeleteDb_Factory implements Factory<DeleteDb> {
  private final Provider<SBMobileDB> dbProvider;

  public DeleteDb_Factory(Provider<SBMobileDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DeleteDb get() {
    // A new DeleteDb is built per call, and no instance is kept.
    return newInstance(dbProvider.get());
  }

  public static DeleteDb_Factory create(Provider<SBMobileDB> dbProvider) {
    return new DeleteDb_Factory(dbProvider);
  }

  public static DeleteDb newInstance(SBMobileDB db) {
    return new DeleteDb(db);
  }
}
