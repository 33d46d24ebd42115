package com.teltelin.core.database.di;

import com.teltelin.core.database.SBMobileDB;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import unnamed.MerchantAccessDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideMerchantAccessDaoFactory implements Factory<MerchantAccessDao> {
  private final Provider<SBMobileDB> dbProvider;

  private DatabaseModule_ProvideMerchantAccessDaoFactory(Provider<SBMobileDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MerchantAccessDao get() {
    return provideMerchantAccessDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideMerchantAccessDaoFactory create(Provider<SBMobileDB> dbProvider) {
    return new DatabaseModule_ProvideMerchantAccessDaoFactory(dbProvider);
  }

  public static MerchantAccessDao provideMerchantAccessDao(SBMobileDB db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMerchantAccessDao(db));
  }
}
