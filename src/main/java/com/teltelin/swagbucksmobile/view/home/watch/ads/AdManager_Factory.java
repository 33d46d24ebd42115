/*
 * Builds AdManager instances for dagger. get() calls each of the six providers once, builds the
 * manager from five of them, then sets mPrefs through AdManager_MembersInjector. Because of this
 * two-step build, mPrefs is null while the constructor runs. AdManager code that reads
 * preferences, such as init, works only after provideInstance returns.
 */
package com.teltelin.swagbucksmobile.view.home.watch.ads;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.home.watch.VideoPlaybackActivity;
import com.teltelin.swagbucksmobile.view.ads.gimbal.aerserv.AerservAds;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdManager_Factory implements Factory<AdManager> {
  private final Provider<VideoPlaybackActivity> contextProvider;

  private final Provider<TeltelinAds> teltelinAdsProvider;

  private final Provider<AerservAds> aerserveAdsProvider;

  private final Provider<OguryAds> oguryAdsProvider;

  private final Provider<AdmarvelAds> admarvelAdsProvider;

  private final Provider<AppPreferenceManager> mPrefsProvider;

  /**
   * Stores the providers unread. Nothing here caches a result, so each get() builds a new
   * AdManager.
   */
  public AdManager_Factory(Provider<VideoPlaybackActivity> contextProvider,
      Provider<TeltelinAds> teltelinAdsProvider, Provider<AerservAds> aerserveAdsProvider,
      Provider<OguryAds> oguryAdsProvider, Provider<AdmarvelAds> admarvelAdsProvider,
      Provider<AppPreferenceManager> mPrefsProvider) {
    this.contextProvider = contextProvider;
    this.teltelinAdsProvider = teltelinAdsProvider;
    this.aerserveAdsProvider = aerserveAdsProvider;
    this.oguryAdsProvider = oguryAdsProvider;
    this.admarvelAdsProvider = admarvelAdsProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public AdManager get() {
    return provideInstance(contextProvider, teltelinAdsProvider, aerserveAdsProvider, oguryAdsProvider, admarvelAdsProvider, mPrefsProvider);
  }

  /**
   * Fetches the dependencies in argument order, then injects mPrefs; a provider that throws stops
   * the build before an instance is returned.
   */
  public static AdManager provideInstance(Provider<VideoPlaybackActivity> contextProvider,
      Provider<TeltelinAds> teltelinAdsProvider, Provider<AerservAds> aerserveAdsProvider,
      Provider<OguryAds> oguryAdsProvider, Provider<AdmarvelAds> admarvelAdsProvider,
      Provider<AppPreferenceManager> mPrefsProvider) {
    AdManager instance = new AdManager(contextProvider.get(), teltelinAdsProvider.get(), aerserveAdsProvider.get(), oguryAdsProvider.get(), admarvelAdsProvider.get());
    AdManager_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    return instance;
  }

  /**
   * Wraps the providers in a new factory on every call without reading them.
   */
  public static AdManager_Factory create(Provider<VideoPlaybackActivity> contextProvider,
      Provider<TeltelinAds> teltelinAdsProvider, Provider<AerservAds> aerserveAdsProvider,
      Provider<OguryAds> oguryAdsProvider, Provider<AdmarvelAds> admarvelAdsProvider,
      Provider<AppPreferenceManager> mPrefsProvider) {
    return new AdManager_Factory(contextProvider, teltelinAdsProvider, aerserveAdsProvider, oguryAdsProvider, admarvelAdsProvider, mPrefsProvider);
  }

  /**
   * Builds without member injection, so the returned manager has a null mPrefs until injectMPrefs
   * runs on it; newInstance below does the same.
   */
  public static AdManager newAdManager(VideoPlaybackActivity context, TeltelinAds teltelin,
      AerservAds aerServ, OguryAds ogury, AdmarvelAds admarvelAds) {
    return new AdManager(context, teltelin, aerServ, ogury, admarvelAds);
  }

  /** The name the build's dagger compiler calls. */
  public static AdManager newInstance(VideoPlaybackActivity context, TeltelinAds teltelin,
      AerservAds aerServ, OguryAds ogury, AdmarvelAds admarvelAds) {
    return new AdManager(context, teltelin, aerServ, ogury, admarvelAds);
  }
}
