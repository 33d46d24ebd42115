/*
 * Builds VideoPlaybackViewModel from an AdRepository provider. create wraps the provider, and each
 * get fetches a repository from it and passes that to newInstance, which runs the constructor.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.repository.AdRepository;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoPlaybackViewModel_Factory implements Factory<VideoPlaybackViewModel> {
  private final Provider<AdRepository> adRepositoryProvider;

  private VideoPlaybackViewModel_Factory(Provider<AdRepository> adRepositoryProvider) {
    this.adRepositoryProvider = adRepositoryProvider;
  }

  /**
   * Returns a new view model per call; how often the repository is new depends on the provider's
   * scope.
   */
  @Override
  public VideoPlaybackViewModel get() {
    return newInstance(adRepositoryProvider.get());
  }

  public static VideoPlaybackViewModel_Factory create(
      Provider<AdRepository> adRepositoryProvider) {
    return new VideoPlaybackViewModel_Factory(adRepositoryProvider);
  }

  /**
   * Allows building the view model straight from an AdRepository already in hand.
   */
  public static VideoPlaybackViewModel newInstance(AdRepository adRepository) {
    return new VideoPlaybackViewModel(adRepository);
  }
}
