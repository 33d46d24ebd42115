/*
 * Dagger provider for AerserveAds. get() builds an instance from the VideoPlaybackActivity
 * provider and then sets its appExecutors and handler fields through AerserveAds_MembersInjector.
 * Nothing here caches the result, so each get() returns a new object.
 */
package com.teltelin.swagbucksmobile.view.home.watch.ads;

import android.os.Handler;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.view.home.watch.VideoPlaybackActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AerserveAds_Factory implements Factory<AerserveAds> {
  private final Provider<VideoPlaybackActivity> contextProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Handler> mHandlerProvider;

  public AerserveAds_Factory(
      Provider<VideoPlaybackActivity> contextProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<Handler> mHandlerProvider) {
    this.contextProvider = contextProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.mHandlerProvider = mHandlerProvider;
  }

  @Override
  public AerserveAds get() {
    return provideInstance(contextProvider, appExecutorsProvider, mHandlerProvider);
  }

  public static AerserveAds provideInstance(Provider<VideoPlaybackActivity> contextProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Handler> handlerProvider) {
    // Construction comes before field injection; the constructor only stores the activity, so it
    // does not need the two fields.
    AerserveAds instance = new AerserveAds(contextProvider.get());
    AerserveAds_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    AerserveAds_MembersInjector.injectMHandler(instance, handlerProvider.get());
    return instance;
  }

  public static AerserveAds_Factory create(Provider<VideoPlaybackActivity> contextProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Handler> handlerProvider) {
    return new AerserveAds_Factory(contextProvider, appExecutorsProvider, handlerProvider);
  }

  /**
   * Calls only the constructor, so appExecutors and handler stay null and must be injected before
   * request() runs, since request() publishes a status straight away.
   */
  public static AerserveAds newAerserveAds(VideoPlaybackActivity activity) {
    return new AerserveAds(activity);
  }
}
