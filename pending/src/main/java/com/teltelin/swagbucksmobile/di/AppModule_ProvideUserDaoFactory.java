package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.storage.SBMobildDB;
import com.teltelin.swagbucksmobile.model.storage.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} implementation for {@link AppModule#provideUserDao}.
 * @generated
 */
public final class AppModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final AppModule module;

  private final Provider<SBMobildDB> dbProvider;

  public AppModule_ProvideUserDaoFactory(AppModule module, Provider<SBMobildDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    return provideInstance(module, dbProvider);
  }

  public static UserDao provideInstance(AppModule module, Provider<SBMobildDB> dbProvider) {
    return proxyProvideUserDao(module, dbProvider.get());
  }

  public static AppModule_ProvideUserDaoFactory create(AppModule module, Provider<SBMobildDB> dbProvider) {
    return new AppModule_ProvideUserDaoFactory(module, dbProvider);
  }

  public static UserDao proxyProvideUserDao(AppModule instance, SBMobildDB db) {
    return Preconditions.checkNotNull(instance.provideUserDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
