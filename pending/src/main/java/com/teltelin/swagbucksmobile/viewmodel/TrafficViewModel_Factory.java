package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.repository.TrafficRepository;

import unnamed.awh;
import unnamed.gig;
import unnamed.neg;
import unnamed.s25;
import unnamed.ve7;

@awh
@gig
@s25
public final class TrafficViewModel_Factory implements ve7<TrafficViewModel> {
  private final neg<TrafficRepository> trafficRepositoryProvider;

  private TrafficViewModel_Factory(neg<TrafficRepository> trafficRepositoryProvider) {
    this.trafficRepositoryProvider = trafficRepositoryProvider;
  }

  @Override
  public TrafficViewModel get() {
    // Builds a new TrafficViewModel each time this is called.
    return newInstance(trafficRepositoryProvider.get());
  }

  public static TrafficViewModel_Factory create(
      neg<TrafficRepository> trafficRepositoryProvider) {
    return new TrafficViewModel_Factory(trafficRepositoryProvider);
  }

  /**
   * Direct path for callers that already hold a TrafficRepository.
   */
  public static TrafficViewModel newInstance(TrafficRepository trafficRepository) {
    return new TrafficViewModel(trafficRepository);
  }
}
