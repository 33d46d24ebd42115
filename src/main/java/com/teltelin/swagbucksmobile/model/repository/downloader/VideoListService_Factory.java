/*
 * Builds VideoListService objects: AppExecutors goes through the constructor, and the VideoDao is
 * then placed in the favVideoDao field through VideoListService_MembersInjector. Both providers
 * are kept from create() and consulted on each get().
 */
package com.teltelin.swagbucksmobile.model.repository.downloader;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.storage.VideoDao;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoListService_Factory implements Factory<VideoListService> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<VideoDao> favVideoDaoProvider;

  private VideoListService_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<VideoDao> favVideoDaoProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.favVideoDaoProvider = favVideoDaoProvider;
  }

  @Override
  public VideoListService get() {
    // The DAO is not passed to the constructor; it is set only after construction has returned.
    VideoListService instance = newInstance(appExecutorsProvider.get());
    VideoListService_MembersInjector.injectFavVideoDao(instance, favVideoDaoProvider.get());
    return instance;
  }

  public static VideoListService_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<VideoDao> favVideoDaoProvider) {
    return new VideoListService_Factory(appExecutorsProvider, favVideoDaoProvider);
  }

  /**
   * This path does not set favVideoDao, so direct callers should follow it with injectFavVideoDao.
   */
  public static VideoListService newInstance(AppExecutors appExecutors) {
    return new VideoListService(appExecutors);
  }
}
