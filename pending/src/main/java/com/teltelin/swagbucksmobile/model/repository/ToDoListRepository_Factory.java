package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;

import unnamed.Factory;
import unnamed.Generated;
import unnamed.Provider;
import unnamed.QualifierMetadata;
import unnamed.ScopeMetadata;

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
