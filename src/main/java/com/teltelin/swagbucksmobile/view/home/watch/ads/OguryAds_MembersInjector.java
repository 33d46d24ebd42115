/*
 * Sets the appExecutors field of an OguryAds that already exists, using its provider;
 * OguryAds_Factory also calls the static injectAppExecutors directly.
 */
package com.teltelin.swagbucksmobile.view.home.watch.ads;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OguryAds_MembersInjector implements MembersInjector<OguryAds> {
  private final Provider<AppExecutors> appExecutorsProvider;

  public OguryAds_MembersInjector(Provider<AppExecutors> appExecutorsProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
  }

  public static MembersInjector<OguryAds> create(Provider<AppExecutors> appExecutorsProvider) {
    return new OguryAds_MembersInjector(appExecutorsProvider);
  }

  @Override
  public void injectMembers(OguryAds instance) {
    // Fetches a value from the provider on each call, so whether instances share it depends on the
    // provider's scope.
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  public static void injectAppExecutors(OguryAds instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
