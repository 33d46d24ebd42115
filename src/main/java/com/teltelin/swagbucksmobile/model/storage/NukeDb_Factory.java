/*
 * Dagger factory that creates NukeDb objects around the SBMobileDB instance returned by its
 * provider.
 */
package com.teltelin.swagbucksmobile.model.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NukeDb_Factory implements Factory<NukeDb> {
  private final Provider<SBMobileDB> dbProvider;

  public NukeDb_Factory(Provider<SBMobileDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public NukeDb get() {
    // Builds a new NukeDb on every call, wrapping whatever database the provider returns at that
    // moment.
    return provideInstance(dbProvider);
  }

  public static NukeDb_Factory create(Provider<SBMobileDB> dbProvider) {
    return new NukeDb_Factory(dbProvider);
  }

  public static NukeDb newInstance(SBMobileDB db) {
    return new NukeDb(db);
  }

  public static NukeDb provideInstance(Provider<SBMobileDB> dbProvider) {
    return new NukeDb(dbProvider.get());
  }
}
