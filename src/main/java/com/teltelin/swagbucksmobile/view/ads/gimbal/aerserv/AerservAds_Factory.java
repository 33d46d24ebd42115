/*
 * Builds AerservAds instances for Dagger. get calls provideInstance, which runs the no-argument
 * constructor and then writes appExecutors and mainHandler through AerservAds_MembersInjector,
 * asking each provider for a fresh value every time.
 */
package com.teltelin.swagbucksmobile.view.ads.gimbal.aerserv;

import android.os.Handler;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AerservAds_Factory implements Factory<AerservAds> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Handler> mHandlerProvider;

  public AerservAds_Factory(
      Provider<AppExecutors> appExecutorsProvider, Provider<Handler> mHandlerProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.mHandlerProvider = mHandlerProvider;
  }

  @Override
  public AerservAds get() {
      return provideInstance(appExecutorsProvider, mHandlerProvider);
  }

  public static AerservAds provideInstance(
      Provider<AppExecutors> appExecutorsProvider, Provider<Handler> mHandlerProvider) {
      AerservAds instance = new AerservAds();
      AerservAds_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
      AerservAds_MembersInjector.injectMHandler(instance, mHandlerProvider.get());
      return instance;
  }

  public static AerservAds_Factory create(
      Provider<AppExecutors> appExecutorsProvider, Provider<Handler> mHandlerProvider) {
    return new AerservAds_Factory(appExecutorsProvider, mHandlerProvider);
  }

  /**
   * Returns an instance whose appExecutors and mainHandler are still null; the caller must inject
   * both before request or any SDK callback uses them.
   */
  public static AerservAds newAerservAds() {
    return new AerservAds();
  }

  /** The name the build's dagger compiler calls. */
  public static AerservAds newInstance() {
    return new AerservAds();
  }
}
