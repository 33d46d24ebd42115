package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.repository.downloader.ChannelServices;
import com.teltelin.swagbucksmobile.model.repository.downloader.VideoListService;

import unnamed.gig;
import unnamed.neg;
import unnamed.s25;
import unnamed.xyc;
import unnamed.yea;

@gig
@s25
public final class VideoRepository_MembersInjector implements xyc<VideoRepository> {
  private final neg<ChannelServices> channelServicesProvider;

  private final neg<VideoListService> videoListServiceProvider;

  private VideoRepository_MembersInjector(neg<ChannelServices> channelServicesProvider,
      neg<VideoListService> videoListServiceProvider) {
    this.channelServicesProvider = channelServicesProvider;
    this.videoListServiceProvider = videoListServiceProvider;
  }

  public static xyc<VideoRepository> create(
      neg<ChannelServices> channelServicesProvider,
      neg<VideoListService> videoListServiceProvider) {
    return new VideoRepository_MembersInjector(channelServicesProvider, videoListServiceProvider);
  }

  @Override
  public void injectMembers(VideoRepository instance) {
    injectChannelServices(instance, channelServicesProvider.get());
    injectVideoListService(instance, videoListServiceProvider.get());
  }

  @yea("com.teltelin.swagbucksmobile.model.repository.VideoRepository.channelServices")
  public static void injectChannelServices(VideoRepository instance,
      ChannelServices channelServices) {
    instance.channelServices = channelServices;
  }

  @yea("com.teltelin.swagbucksmobile.model.repository.VideoRepository.videoListService")
  public static void injectVideoListService(VideoRepository instance,
      VideoListService videoListService) {
    instance.videoListService = videoListService;
  }
}
