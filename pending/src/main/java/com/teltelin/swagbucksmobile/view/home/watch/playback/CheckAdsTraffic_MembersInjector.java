/*
 * Sets the two injected fields of CheckAdsTraffic: the preference manager and the traffic view
 * model. injectMembers fetches one value from each provider and passes it to the static setters.
 * CheckAdsTraffic_Factory also calls those setters directly after constructing an instance.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.viewmodel.TrafficViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckAdsTraffic_MembersInjector implements MembersInjector<CheckAdsTraffic> {
  private final Provider<AppPreferenceManager> mPrefProvider;

  private final Provider<TrafficViewModel> trafficViewModelProvider;

  public CheckAdsTraffic_MembersInjector(Provider<AppPreferenceManager> mPrefProvider,
      Provider<TrafficViewModel> trafficViewModelProvider) {
    this.mPrefProvider = mPrefProvider;
    this.trafficViewModelProvider = trafficViewModelProvider;
  }

  public static MembersInjector<CheckAdsTraffic> create(
      Provider<AppPreferenceManager> mPrefProvider,
      Provider<TrafficViewModel> trafficViewModelProvider) {
    return new CheckAdsTraffic_MembersInjector(mPrefProvider, trafficViewModelProvider);
  }

  @Override
  public void injectMembers(CheckAdsTraffic instance) {
    // The two setters touch separate fields, so their order does not matter.
    injectMPref(instance, mPrefProvider.get());
    injectTrafficViewModel(instance, trafficViewModelProvider.get());
  }

  /**
   * The parameter is named mPref but is stored into prefManager. The traffic callbacks read that
   * field for the member id and the traffic_s flag.
   */
  public static void injectMPref(CheckAdsTraffic instance, AppPreferenceManager mPref) {
    instance.prefManager = mPref;
  }

  public static void injectTrafficViewModel(CheckAdsTraffic instance,
      TrafficViewModel trafficViewModel) {
    instance.trafficViewModel = trafficViewModel;
  }
}
