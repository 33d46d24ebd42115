/*
 * Dagger provider for AdmarvelAds. get() creates an instance from the VideoPlaybackActivity
 * provider, then sets its preferenceManager and appExecutors fields through
 * AdmarvelAds_MembersInjector. Nothing is cached, so every get() builds a new object.
 */
package com.teltelin.swagbucksmobile.view.home.watch.ads;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.home.watch.VideoPlaybackActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmarvelAds_Factory implements Factory<AdmarvelAds> {
  private final Provider<VideoPlaybackActivity> contextProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public AdmarvelAds_Factory(
      Provider<VideoPlaybackActivity> contextProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public AdmarvelAds get() {
    return provideInstance(contextProvider, preferenceManagerProvider, appExecutorsProvider);
  }

  public static AdmarvelAds provideInstance(Provider<VideoPlaybackActivity> contextProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // Fields are injected only after the constructor returns; the constructor just stores the
    // activity, so it needs neither.
    AdmarvelAds instance = new AdmarvelAds(contextProvider.get());
    AdmarvelAds_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    AdmarvelAds_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    return instance;
  }

  public static AdmarvelAds_Factory create(
      Provider<VideoPlaybackActivity> contextProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new AdmarvelAds_Factory(contextProvider, preferenceManagerProvider, appExecutorsProvider);
  }

  /**
   * Runs only the constructor. preferenceManager and appExecutors stay null, and both must be set
   * before request() or any listener callback runs, since request() reads preferences and every
   * status update uses the executor.
   */
  public static AdmarvelAds newAdmarvelAds(VideoPlaybackActivity context) {
    return new AdmarvelAds(context);
  }

  /** The name the build's dagger compiler calls. */
  public static AdmarvelAds newInstance(VideoPlaybackActivity context) {
    return new AdmarvelAds(context);
  }
}
