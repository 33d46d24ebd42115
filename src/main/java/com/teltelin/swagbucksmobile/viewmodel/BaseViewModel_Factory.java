/*
 * Creates a new BaseViewModel on each get call by resolving the GimbalRepository provider and
 * passing the result to the constructor. create wraps the provider, and newBaseViewModel builds a
 * view model from a repository that is already resolved.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.repository.GimbalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<GimbalRepository> gimbalRepositoryProvider;

  public BaseViewModel_Factory(Provider<GimbalRepository> gimbalRepositoryProvider) {
    this.gimbalRepositoryProvider = gimbalRepositoryProvider;
  }

  @Override
  public BaseViewModel get() {
    return provideInstance(gimbalRepositoryProvider);
  }

  public static BaseViewModel_Factory create(
      Provider<GimbalRepository> gimbalRepositoryProvider) {
    return new BaseViewModel_Factory(gimbalRepositoryProvider);
  }

  public static BaseViewModel provideInstance(
      Provider<GimbalRepository> gimbalRepositoryProvider) {
    // The provider is called once per instance, so whether view models share one repository
    // depends on that provider's scope.
    return new BaseViewModel(gimbalRepositoryProvider.get());
  }

  public static BaseViewModel newBaseViewModel(GimbalRepository gimbalRepository) {
    return new BaseViewModel(gimbalRepository);
  }
}
