/*
 * Produces a PushAlertDao by feeding the database from dbProvider into
 * AppModule.providePushAlertDao and null-checking the return value. The factory keeps no DAO
 * between calls.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.storage.PushAlertDao;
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
public final class AppModule_ProvidePushAlertDaoFactory implements Factory<PushAlertDao> {
  private final AppModule module;

  private final Provider<SBMobileDB> dbProvider;

  private AppModule_ProvidePushAlertDaoFactory(AppModule module, Provider<SBMobileDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PushAlertDao get() {
    return providePushAlertDao(module, dbProvider.get());
  }

  public static AppModule_ProvidePushAlertDaoFactory create(AppModule module,
      Provider<SBMobileDB> dbProvider) {
    // No argument checks happen here; a null module or provider shows up only as a
    // NullPointerException on the first get.
    return new AppModule_ProvidePushAlertDaoFactory(module, dbProvider);
  }

  public static PushAlertDao providePushAlertDao(AppModule instance, SBMobileDB db) {
    return Preconditions.checkNotNullFromProvides(instance.providePushAlertDao(db));
  }
}
