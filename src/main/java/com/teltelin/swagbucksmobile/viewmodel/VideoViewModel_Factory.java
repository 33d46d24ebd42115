/*
 * Creates VideoViewModel objects for Dagger: create wraps a Provider of VideoRepository, and each
 * get() asks that provider for a repository and hands it to newInstance, which calls the
 * constructor directly.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.repository.VideoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private VideoViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public VideoViewModel get() {
    // Nothing is cached here, so every call builds a new view model; whether repositories are
    // shared depends on the provider passed to create.
    return newInstance(videoRepositoryProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<VideoRepository> videoRepositoryProvider) {
    return new VideoViewModel_Factory(videoRepositoryProvider);
  }

  public static VideoViewModel newInstance(VideoRepository videoRepository) {
    return new VideoViewModel(videoRepository);
  }
}
