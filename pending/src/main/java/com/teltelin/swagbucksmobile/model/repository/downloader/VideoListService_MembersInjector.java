package com.teltelin.swagbucksmobile.model.repository.downloader;

import com.teltelin.swagbucksmobile.model.storage.VideoDao;

import unnamed.gig;
import unnamed.neg;
import unnamed.s25;
import unnamed.xyc;
import unnamed.yea;

@gig
@s25
public final class VideoListService_MembersInjector implements xyc<VideoListService> {
  private final neg<VideoDao> favVideoDaoProvider;

  private VideoListService_MembersInjector(neg<VideoDao> favVideoDaoProvider) {
    this.favVideoDaoProvider = favVideoDaoProvider;
  }

  public static xyc<VideoListService> create(
      neg<VideoDao> favVideoDaoProvider) {
    return new VideoListService_MembersInjector(favVideoDaoProvider);
  }

  @Override
  public void injectMembers(VideoListService instance) {
    injectFavVideoDao(instance, favVideoDaoProvider.get());
  }

  @yea("com.teltelin.swagbucksmobile.model.repository.downloader.VideoListService.favVideoDao")
  public static void injectFavVideoDao(VideoListService instance, VideoDao favVideoDao) {
    instance.favVideoDao = favVideoDao;
  }
}
