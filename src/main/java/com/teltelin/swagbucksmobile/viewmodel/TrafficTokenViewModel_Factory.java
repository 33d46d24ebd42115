/*
 * Builds TrafficTokenViewModel from a TrafficTokenRepository provider. create wraps the provider,
 * and each get asks it for a repository and hands that to newInstance, which calls the
 * constructor.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.repository.TrafficTokenRepository;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrafficTokenViewModel_Factory implements Factory<TrafficTokenViewModel> {
  private final Provider<TrafficTokenRepository> trafficRepositoryProvider;

  private TrafficTokenViewModel_Factory(
      Provider<TrafficTokenRepository> trafficRepositoryProvider) {
    this.trafficRepositoryProvider = trafficRepositoryProvider;
  }

  /**
   * Makes a new view model on every call; whether the repository is shared depends on the
   * provider's own scope.
   */
  @Override
  public TrafficTokenViewModel get() {
    return newInstance(trafficRepositoryProvider.get());
  }

  public static TrafficTokenViewModel_Factory create(
      Provider<TrafficTokenRepository> trafficRepositoryProvider) {
    return new TrafficTokenViewModel_Factory(trafficRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the view model without a provider.
   */
  public static TrafficTokenViewModel newInstance(TrafficTokenRepository trafficRepository) {
    return new TrafficTokenViewModel(trafficRepository);
  }
}
