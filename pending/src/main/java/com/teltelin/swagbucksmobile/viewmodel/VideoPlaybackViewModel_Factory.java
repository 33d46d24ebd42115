package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.repository.AdRepository;

import unnamed.awh;
import unnamed.gig;
import unnamed.neg;
import unnamed.s25;
import unnamed.ve7;

@awh
@gig
@s25
public final class VideoPlaybackViewModel_Factory implements ve7<VideoPlaybackViewModel> {
  private final neg<AdRepository> adRepositoryProvider;

  private VideoPlaybackViewModel_Factory(neg<AdRepository> adRepositoryProvider) {
    this.adRepositoryProvider = adRepositoryProvider;
  }

  @Override
  public VideoPlaybackViewModel get() {
    // Builds a new VideoPlaybackViewModel on each call; none is kept.
    return newInstance(adRepositoryProvider.get());
  }

  public static VideoPlaybackViewModel_Factory create(
      neg<AdRepository> adRepositoryProvider) {
    return new VideoPlaybackViewModel_Factory(adRepositoryProvider);
  }

  /**
   * Direct path for callers that already hold an AdRepository.
   */
  public static VideoPlaybackViewModel newInstance(AdRepository adRepository) {
    return new VideoPlaybackViewModel(adRepository);
  }
}
