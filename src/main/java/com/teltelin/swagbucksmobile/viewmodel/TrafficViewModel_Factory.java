/*
 * Builds TrafficViewModel from a TrafficRepository provider. create wraps the provider, and each
 * get pulls a repository from it and passes that to newInstance, which calls the constructor.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.repository.TrafficRepository;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrafficViewModel_Factory implements Factory<TrafficViewModel> {
  private final Provider<TrafficRepository> trafficRepositoryProvider;

  private TrafficViewModel_Factory(Provider<TrafficRepository> trafficRepositoryProvider) {
    this.trafficRepositoryProvider = trafficRepositoryProvider;
  }

  /**
   * Each call yields a fresh view model; the repository is shared only if the provider's scope
   * makes it so.
   */
  @Override
  public TrafficViewModel get() {
    return newInstance(trafficRepositoryProvider.get());
  }

  public static TrafficViewModel_Factory create(
      Provider<TrafficRepository> trafficRepositoryProvider) {
    return new TrafficViewModel_Factory(trafficRepositoryProvider);
  }

  /**
   * Builds the view model directly from a repository the caller already holds.
   */
  public static TrafficViewModel newInstance(TrafficRepository trafficRepository) {
    return new TrafficViewModel(trafficRepository);
  }
}
