/*
 * Writes the two injected fields of AerservAds, appExecutors and mainHandler, either from
 * providers or from values passed to the static methods. injectMembers fetches from both providers
 * on every call, executor first, and sets the handler through injectMHandler. injectMainHandler
 * writes the same mainHandler field, so either name gives the same result. Both fields must stay
 * visible within this package for these assignments to compile.
 */
package com.teltelin.swagbucksmobile.view.ads.gimbal.aerserv;

import android.os.Handler;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AerservAds_MembersInjector implements MembersInjector<AerservAds> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Handler> mHandlerProvider;

  public AerservAds_MembersInjector(
      Provider<AppExecutors> appExecutorsProvider, Provider<Handler> mHandlerProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.mHandlerProvider = mHandlerProvider;
  }

  public static MembersInjector<AerservAds> create(
      Provider<AppExecutors> appExecutorsProvider, Provider<Handler> mHandlerProvider) {
    return new AerservAds_MembersInjector(appExecutorsProvider, mHandlerProvider);
  }

  @Override
  public void injectMembers(AerservAds instance) {
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectMHandler(instance, mHandlerProvider.get());
  }

  public static void injectAppExecutors(AerservAds instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectMHandler(AerservAds instance, Handler mHandler) {
    // The method name differs from the field it sets; it writes mainHandler.
    instance.mainHandler = mHandler;
  }

  /** The name the build's dagger compiler calls (the field's own name). */
  public static void injectMainHandler(AerservAds instance, Handler mainHandler) {
    instance.mainHandler = mainHandler;
  }
}
