/*
 * Creates VideoRepository objects with four dependencies passed to the constructor: service,
 * executors, channel DAO and video DAO. ChannelServices and VideoListService are then set as
 * fields through VideoRepository_MembersInjector. The six providers are captured once in create(),
 * and each get() queries all of them, so every call wires a new repository. This factory sets the
 * two injected fields only after the constructor returns, so they are not filled in by it while
 * the constructor runs.
 */
package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;
import com.teltelin.swagbucksmobile.model.repository.downloader.ChannelServices;
import com.teltelin.swagbucksmobile.model.repository.downloader.VideoListService;
import com.teltelin.swagbucksmobile.model.storage.ChannelDao;
import com.teltelin.swagbucksmobile.model.storage.VideoDao;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoRepository_Factory implements Factory<VideoRepository> {
  private final Provider<AppService> appServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<VideoDao> videoDaoProvider;

  private final Provider<ChannelServices> channelServicesProvider;

  private final Provider<VideoListService> videoListServiceProvider;

  /**
   * This constructor takes channelServices before videoListService, the reverse of create()'s
   * parameter list; only the named arguments in create() keep them matched.
   */
  private VideoRepository_Factory(Provider<AppService> appServiceProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ChannelDao> channelDaoProvider,
      Provider<VideoDao> videoDaoProvider, Provider<ChannelServices> channelServicesProvider,
      Provider<VideoListService> videoListServiceProvider) {
    this.appServiceProvider = appServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.videoDaoProvider = videoDaoProvider;
    this.channelServicesProvider = channelServicesProvider;
    this.videoListServiceProvider = videoListServiceProvider;
  }

  @Override
  public VideoRepository get() {
    // Java evaluates arguments left to right, so the providers are called in this order: service,
    // executors, channel DAO, video DAO.
    VideoRepository instance = newInstance(appServiceProvider.get(), appExecutorsProvider.get(), channelDaoProvider.get(), videoDaoProvider.get());
    // ChannelServices is set before VideoListService, and both assignments finish before the
    // instance is returned.
    VideoRepository_MembersInjector.injectChannelServices(instance, channelServicesProvider.get());
    VideoRepository_MembersInjector.injectVideoListService(instance, videoListServiceProvider.get());
    return instance;
  }

  /**
   * Provider order here follows VideoRepository's injected fields (as the component passes them); the
   * providers are handed on by name. Swapping two of the same type would pass
   * the wrong dependency without any compile error.
   */
  public static VideoRepository_Factory create(Provider<AppService> appServiceProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ChannelDao> channelDaoProvider,
      Provider<VideoDao> videoDaoProvider, Provider<VideoListService> videoListServiceProvider,
      Provider<ChannelServices> channelServicesProvider) {
    return new VideoRepository_Factory(appServiceProvider, appExecutorsProvider, channelDaoProvider, videoDaoProvider, channelServicesProvider, videoListServiceProvider);
  }

  /**
   * Leaves channelServices and videoListService unset, so direct callers must inject them
   * separately.
   */
  public static VideoRepository newInstance(AppService appService, AppExecutors appExecutors,
      ChannelDao channelDao, VideoDao videoDao) {
    return new VideoRepository(appService, appExecutors, channelDao, videoDao);
  }
}
