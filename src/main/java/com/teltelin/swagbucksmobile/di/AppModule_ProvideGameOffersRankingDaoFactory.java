/*
 * Obtains a GameOffersRankingDao from the SBMobileDB database. get resolves the database through
 * dbProvider, passes it to AppModule.provideGameOffersRankingDao and returns the null-checked DAO.
 * The merchant, page visit, push alert, search autocomplete, SwagUp and top deals DAO factories
 * follow the same path.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.storage.SBMobileDB;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.GameOffersRankingDao;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideGameOffersRankingDaoFactory implements Factory<GameOffersRankingDao> {
  private final AppModule module;

  private final Provider<SBMobileDB> dbProvider;

  private AppModule_ProvideGameOffersRankingDaoFactory(AppModule module, Provider<SBMobileDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public GameOffersRankingDao get() {
    return provideGameOffersRankingDao(module, dbProvider.get());
  }

  public static AppModule_ProvideGameOffersRankingDaoFactory create(AppModule module,
      Provider<SBMobileDB> dbProvider) {
    return new AppModule_ProvideGameOffersRankingDaoFactory(module, dbProvider);
  }

  /**
   * Can be called directly with a database instance already in hand, without any provider; it
   * performs the same null check as get.
   */
  public static GameOffersRankingDao provideGameOffersRankingDao(AppModule instance,
      SBMobileDB db) {
    return Preconditions.checkNotNullFromProvides(instance.provideGameOffersRankingDao(db));
  }
}
