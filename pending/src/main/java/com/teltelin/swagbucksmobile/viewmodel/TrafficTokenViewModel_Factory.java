package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.repository.TrafficTokenRepository;

import unnamed.awh;
import unnamed.gig;
import unnamed.neg;
import unnamed.s25;
import unnamed.ve7;

@awh
@gig
@s25
public final class TrafficTokenViewModel_Factory implements ve7<TrafficTokenViewModel> {
  private final neg<TrafficTokenRepository> trafficRepositoryProvider;

  private TrafficTokenViewModel_Factory(
      neg<TrafficTokenRepository> trafficRepositoryProvider) {
    this.trafficRepositoryProvider = trafficRepositoryProvider;
  }

  @Override
  public TrafficTokenViewModel get() {
    // A new TrafficTokenViewModel is built on each call; none is cached here.
    return newInstance(trafficRepositoryProvider.get());
  }

  public static TrafficTokenViewModel_Factory create(
      neg<TrafficTokenRepository> trafficRepositoryProvider) {
    return new TrafficTokenViewModel_Factory(trafficRepositoryProvider);
  }

  /**
   * Lets callers build the view model directly from a repository they already hold, skipping the
   * provider.
   */
  public static TrafficTokenViewModel newInstance(TrafficTokenRepository trafficRepository) {
    return new TrafficTokenViewModel(trafficRepository);
  }
}
