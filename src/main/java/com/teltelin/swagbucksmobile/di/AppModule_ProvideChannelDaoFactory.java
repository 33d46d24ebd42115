/*
 * Supplies the ChannelDao that AppModule.provideChannelDao obtains from an SBMobileDB. get() takes
 * the database from its provider and passes it on, so getting the DAO always resolves the database
 * binding first.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.storage.ChannelDao;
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
public final class AppModule_ProvideChannelDaoFactory implements Factory<ChannelDao> {
  private final AppModule module;

  /**
   * The source of the database the DAO is obtained from; this class never stores the database
   * itself.
   */
  private final Provider<SBMobileDB> dbProvider;

  private AppModule_ProvideChannelDaoFactory(AppModule module, Provider<SBMobileDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChannelDao get() {
    // The database is fetched on each call. If the module returns a null DAO, provideChannelDao
    // throws a NullPointerException.
    return provideChannelDao(module, dbProvider.get());
  }

  public static AppModule_ProvideChannelDaoFactory create(AppModule module,
      Provider<SBMobileDB> dbProvider) {
    return new AppModule_ProvideChannelDaoFactory(module, dbProvider);
  }

  public static ChannelDao provideChannelDao(AppModule instance, SBMobileDB db) {
    return Preconditions.checkNotNullFromProvides(instance.provideChannelDao(db));
  }
}
