/*
 * Dagger provider for OguryAds. get() builds an instance from the VideoPlaybackActivity provider,
 * then sets its appExecutors field through OguryAds_MembersInjector. No instance is cached, so
 * each call returns a new object.
 */
package com.teltelin.swagbucksmobile.view.home.watch.ads;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.view.home.watch.VideoPlaybackActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OguryAds_Factory implements Factory<OguryAds> {
  private final Provider<VideoPlaybackActivity> contextProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public OguryAds_Factory(Provider<VideoPlaybackActivity> contextProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.contextProvider = contextProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public OguryAds get() {
    return provideInstance(contextProvider, appExecutorsProvider);
  }

  public static OguryAds provideInstance(Provider<VideoPlaybackActivity> contextProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // Injection follows construction; the constructor only keeps the activity.
    OguryAds instance = new OguryAds(contextProvider.get());
    OguryAds_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    return instance;
  }

  public static OguryAds_Factory create(Provider<VideoPlaybackActivity> contextProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new OguryAds_Factory(contextProvider, appExecutorsProvider);
  }

  /**
   * Constructor only, so appExecutors stays null; request() publishes a status before anything
   * else, so the executor must be injected first.
   */
  public static OguryAds newOguryAds(VideoPlaybackActivity context) {
    return new OguryAds(context);
  }

  /** The name the build's dagger compiler calls. */
  public static OguryAds newInstance(VideoPlaybackActivity context) {
    return new OguryAds(context);
  }
}
