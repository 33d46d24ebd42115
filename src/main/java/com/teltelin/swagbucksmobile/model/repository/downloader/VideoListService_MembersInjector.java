/*
 * Writes a VideoDao into VideoListService's favVideoDao field. The value comes either from the
 * stored provider, through injectMembers, or from VideoListService_Factory, through the static
 * method.
 */
package com.teltelin.swagbucksmobile.model.repository.downloader;

import com.teltelin.swagbucksmobile.model.storage.VideoDao;

import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

@QualifierMetadata
@DaggerGenerated
public final class VideoListService_MembersInjector implements MembersInjector<VideoListService> {
  private final Provider<VideoDao> favVideoDaoProvider;

  private VideoListService_MembersInjector(Provider<VideoDao> favVideoDaoProvider) {
    this.favVideoDaoProvider = favVideoDaoProvider;
  }

  public static MembersInjector<VideoListService> create(
      Provider<VideoDao> favVideoDaoProvider) {
    return new VideoListService_MembersInjector(favVideoDaoProvider);
  }

  @Override
  public void injectMembers(VideoListService instance) {
    // Queries the provider on each call, so reinjecting an existing service replaces its DAO with
    // whatever the provider now returns.
    injectFavVideoDao(instance, favVideoDaoProvider.get());
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.model.repository.downloader.VideoListService.favVideoDao")
  public static void injectFavVideoDao(VideoListService instance, VideoDao favVideoDao) {
    // The write comes from outside the class, so it only compiles while favVideoDao is
    // non-private.
    instance.favVideoDao = favVideoDao;
  }
}
