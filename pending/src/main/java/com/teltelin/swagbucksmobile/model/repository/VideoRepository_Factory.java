package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;
import com.teltelin.swagbucksmobile.model.repository.downloader.ChannelServices;
import com.teltelin.swagbucksmobile.model.repository.downloader.VideoListService;
import com.teltelin.swagbucksmobile.model.storage.ChannelDao;
import com.teltelin.swagbucksmobile.model.storage.VideoDao;

import unnamed.awh;
import unnamed.gig;
import unnamed.neg;
import unnamed.s25;
import unnamed.ve7;

@awh
@gig
@s25
public final class VideoRepository_Factory implements ve7<VideoRepository> {
  private final neg<AppService> appServiceProvider;

  private final neg<AppExecutors> appExecutorsProvider;

  private final neg<ChannelDao> channelDaoProvider;

  private final neg<VideoDao> videoDaoProvider;

  private final neg<ChannelServices> channelServicesProvider;

  private final neg<VideoListService> videoListServiceProvider;

  private VideoRepository_Factory(neg<AppService> appServiceProvider,
      neg<AppExecutors> appExecutorsProvider, neg<ChannelDao> channelDaoProvider,
      neg<VideoDao> videoDaoProvider, neg<ChannelServices> channelServicesProvider,
      neg<VideoListService> videoListServiceProvider) {
    this.appServiceProvider = appServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.videoDaoProvider = videoDaoProvider;
    this.channelServicesProvider = channelServicesProvider;
    this.videoListServiceProvider = videoListServiceProvider;
  }

  @Override
  public VideoRepository get() {
    // Four dependencies go to the constructor; channelServices and videoListService are set as
    // fields afterwards.
    VideoRepository instance = newInstance(appServiceProvider.get(), appExecutorsProvider.get(), channelDaoProvider.get(), videoDaoProvider.get());
    // Both field injections must happen before return, otherwise the repository would reach
    // callers with null channelServices or videoListService.
    VideoRepository_MembersInjector.injectChannelServices(instance, channelServicesProvider.get());
    VideoRepository_MembersInjector.injectVideoListService(instance, videoListServiceProvider.get());
    return instance;
  }

  /**
   * Provider order here must match the constructor order; swapping two of the same type would pass
   * the wrong dependency without any compile error.
   */
  public static VideoRepository_Factory create(neg<AppService> appServiceProvider,
      neg<AppExecutors> appExecutorsProvider, neg<ChannelDao> channelDaoProvider,
      neg<VideoDao> videoDaoProvider, neg<ChannelServices> channelServicesProvider,
      neg<VideoListService> videoListServiceProvider) {
    return new VideoRepository_Factory(appServiceProvider, appExecutorsProvider, channelDaoProvider, videoDaoProvider, channelServicesProvider, videoListServiceProvider);
  }

  /**
   * Returns a repository with channelServices and videoListService still unset; callers must
   * inject both themselves.
   */
  public static VideoRepository newInstance(AppService appService, AppExecutors appExecutors,
      ChannelDao channelDao, VideoDao videoDao) {
    return new VideoRepository(appService, appExecutors, channelDao, videoDao);
  }
}
