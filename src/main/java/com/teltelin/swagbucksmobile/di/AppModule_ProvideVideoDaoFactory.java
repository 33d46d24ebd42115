/*
 * Supplies the VideoDao binding: each get resolves the SBMobileDB from its provider and passes it
 * to AppModule.provideVideoDao. The static helper passes the DAO through Dagger's null check, so a
 * null from the module throws at once.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.storage.SBMobileDB;
import com.teltelin.swagbucksmobile.model.storage.VideoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideVideoDaoFactory implements Factory<VideoDao> {
  private final AppModule module;

  private final Provider<SBMobileDB> dbProvider;

  private AppModule_ProvideVideoDaoFactory(AppModule module, Provider<SBMobileDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public VideoDao get() {
    // The database is resolved before the module method runs, so the DAO is always derived from
    // whichever SBMobileDB the provider returns at that moment.
    return provideVideoDao(module, dbProvider.get());
  }

  public static AppModule_ProvideVideoDaoFactory create(AppModule module,
      Provider<SBMobileDB> dbProvider) {
    return new AppModule_ProvideVideoDaoFactory(module, dbProvider);
  }

  public static VideoDao provideVideoDao(AppModule instance, SBMobileDB db) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoDao(db));
  }
}
