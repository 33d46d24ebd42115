package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;

import dagger.internal.Factory;
import unnamed.Generated;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@Generated
public final class ToDoListRepository_Factory implements Factory<ToDoListRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppService> appServiceProvider;

  private ToDoListRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<AppService> appServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.appServiceProvider = appServiceProvider;
  }

  @Override
  public ToDoListRepository get() {
    return newInstance(appExecutorsProvider.get(), appServiceProvider.get());
  }

  public static ToDoListRepository_Factory create(
      Provider<AppExecutors> appExecutorsProvider, Provider<AppService> appServiceProvider) {
    return new ToDoListRepository_Factory(appExecutorsProvider, appServiceProvider);
  }

  public static ToDoListRepository newInstance(AppExecutors appExecutors,
      AppService appService) {
    return new ToDoListRepository(appExecutors, appService);
  }
}
