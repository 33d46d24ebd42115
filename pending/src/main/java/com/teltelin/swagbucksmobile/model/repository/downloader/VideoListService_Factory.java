package com.teltelin.swagbucksmobile.model.repository.downloader;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.storage.VideoDao;

import unnamed.awh;
import unnamed.gig;
import unnamed.neg;
import unnamed.s25;
import unnamed.ve7;

@awh
@gig
@s25
public final class VideoListService_Factory implements ve7<VideoListService> {
  private final neg<AppExecutors> appExecutorsProvider;

  private final neg<VideoDao> favVideoDaoProvider;

  private VideoListService_Factory(neg<AppExecutors> appExecutorsProvider,
      neg<VideoDao> favVideoDaoProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.favVideoDaoProvider = favVideoDaoProvider;
  }

  @Override
  public VideoListService get() {
    // The DAO is not a constructor argument, so it is set as a field on the next line.
    VideoListService instance = newInstance(appExecutorsProvider.get());
    // Must come before return, or the service would be handed out with a null favVideoDao.
    VideoListService_MembersInjector.injectFavVideoDao(instance, favVideoDaoProvider.get());
    return instance;
  }

  public static VideoListService_Factory create(neg<AppExecutors> appExecutorsProvider,
      neg<VideoDao> favVideoDaoProvider) {
    return new VideoListService_Factory(appExecutorsProvider, favVideoDaoProvider);
  }

  /**
   * Leaves favVideoDao unset; injectFavVideoDao has to be called separately.
   */
  public static VideoListService newInstance(AppExecutors appExecutors) {
    return new VideoListService(appExecutors);
  }
}
