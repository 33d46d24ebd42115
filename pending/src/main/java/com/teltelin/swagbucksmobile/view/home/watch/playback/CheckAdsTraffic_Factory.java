/*
 * Builds CheckAdsTraffic instances in two steps. The constructor receives the playback activity,
 * and then the preference manager and traffic view model are set as fields through
 * CheckAdsTraffic_MembersInjector. get delegates to the static provideInstance, so each call pulls
 * a new value from all three providers.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.viewmodel.TrafficViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAdsTraffic_Factory implements Factory<CheckAdsTraffic> {
  private final Provider<NcravePlaybackActivity> activityProvider;

  private final Provider<AppPreferenceManager> mPrefProvider;

  private final Provider<TrafficViewModel> trafficViewModelProvider;

  public CheckAdsTraffic_Factory(Provider<NcravePlaybackActivity> activityProvider,
      Provider<AppPreferenceManager> mPrefProvider,
      Provider<TrafficViewModel> trafficViewModelProvider) {
    this.activityProvider = activityProvider;
    this.mPrefProvider = mPrefProvider;
    this.trafficViewModelProvider = trafficViewModelProvider;
  }

  @Override
  public CheckAdsTraffic get() {
    return provideInstance(activityProvider, mPrefProvider, trafficViewModelProvider);
  }

  public static CheckAdsTraffic_Factory create(
      Provider<NcravePlaybackActivity> activityProvider,
      Provider<AppPreferenceManager> mPrefProvider,
      Provider<TrafficViewModel> trafficViewModelProvider) {
    return new CheckAdsTraffic_Factory(activityProvider, mPrefProvider, trafficViewModelProvider);
  }

  public static CheckAdsTraffic provideInstance(Provider<NcravePlaybackActivity> activityProvider,
      Provider<AppPreferenceManager> mPrefProvider,
      Provider<TrafficViewModel> trafficViewModelProvider) {
    // The constructor runs initObservers, which only creates lambdas. Those lambdas read
    // prefManager and trafficViewModel when they run, so setting the fields right after
    // construction is early enough.
    CheckAdsTraffic instance = new CheckAdsTraffic(activityProvider.get());
    CheckAdsTraffic_MembersInjector.injectMPref(instance, mPrefProvider.get());
    CheckAdsTraffic_MembersInjector.injectTrafficViewModel(instance, trafficViewModelProvider.get());
    return instance;
  }

  /**
   * This builds the object without field injection. prefManager and trafficViewModel stay null
   * until they are set some other way.
   */
  public static CheckAdsTraffic newCheckAdsTraffic(NcravePlaybackActivity activity) {
    return new CheckAdsTraffic(activity);
  }
}
