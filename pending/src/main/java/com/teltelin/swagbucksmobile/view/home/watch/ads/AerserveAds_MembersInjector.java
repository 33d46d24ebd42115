/*
 * Sets the two injected fields of an AerserveAds that already exists, reading each value from its
 * provider. AerserveAds_Factory also calls the static inject methods directly, right after
 * construction.
 */
package com.teltelin.swagbucksmobile.view.home.watch.ads;

import android.os.Handler;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AerserveAds_MembersInjector implements MembersInjector<AerserveAds> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Handler> mHandlerProvider;

  public AerserveAds_MembersInjector(
      Provider<AppExecutors> appExecutorsProvider, Provider<Handler> mHandlerProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.mHandlerProvider = mHandlerProvider;
  }

  public static MembersInjector<AerserveAds> create(Provider<AppExecutors> appExecutorsProvider,
      Provider<Handler> handlerProvider) {
    return new AerserveAds_MembersInjector(appExecutorsProvider, handlerProvider);
  }

  @Override
  public void injectMembers(AerserveAds instance) {
    // Each call takes a value from both providers, so whether instances share an executor or
    // handler depends on how those providers are scoped.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectMHandler(instance, mHandlerProvider.get());
  }

  public static void injectAppExecutors(AerserveAds instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectMHandler(AerserveAds instance, Handler handler) {
    // Writes the package-visible handler field that onAerServEvent uses to post showing and
    // failure work.
    instance.handler = handler;
  }
}
