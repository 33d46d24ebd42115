/*
 * Assigns VideoRepository's two field-injected dependencies, ChannelServices and VideoListService.
 * injectMembers draws both from the stored providers. VideoRepository_Factory also calls the
 * static inject methods directly with values it has already fetched, so the field writes live in
 * one place.
 */
package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.repository.downloader.ChannelServices;
import com.teltelin.swagbucksmobile.model.repository.downloader.VideoListService;

import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

@QualifierMetadata
@DaggerGenerated
public final class VideoRepository_MembersInjector implements MembersInjector<VideoRepository> {
  private final Provider<ChannelServices> channelServicesProvider;

  private final Provider<VideoListService> videoListServiceProvider;

  /**
   * The parameter order here matches create(), unlike VideoRepository_Factory.create(), which
   * lists the video list provider before the channel services provider.
   */
  private VideoRepository_MembersInjector(Provider<ChannelServices> channelServicesProvider,
      Provider<VideoListService> videoListServiceProvider) {
    this.channelServicesProvider = channelServicesProvider;
    this.videoListServiceProvider = videoListServiceProvider;
  }

  public static MembersInjector<VideoRepository> create(
      Provider<ChannelServices> channelServicesProvider,
      Provider<VideoListService> videoListServiceProvider) {
    return new VideoRepository_MembersInjector(channelServicesProvider, videoListServiceProvider);
  }

  @Override
  public void injectMembers(VideoRepository instance) {
    // Fetches each dependency at call time and writes it at once, channel services first; if the
    // second provider throws, channelServices has already been replaced.
    injectChannelServices(instance, channelServicesProvider.get());
    injectVideoListService(instance, videoListServiceProvider.get());
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.model.repository.VideoRepository.channelServices")
  public static void injectChannelServices(VideoRepository instance,
      ChannelServices channelServices) {
    instance.channelServices = channelServices;
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.model.repository.VideoRepository.videoListService")
  public static void injectVideoListService(VideoRepository instance,
      VideoListService videoListService) {
    instance.videoListService = videoListService;
  }
}
