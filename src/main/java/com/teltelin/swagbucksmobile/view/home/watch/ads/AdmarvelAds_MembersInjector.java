/*
 * Sets the preferenceManager and appExecutors fields of an AdmarvelAds that has already been
 * built, taking the values from their providers. AdmarvelAds_Factory calls the static inject
 * methods itself after construction.
 */
package com.teltelin.swagbucksmobile.view.home.watch.ads;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdmarvelAds_MembersInjector implements MembersInjector<AdmarvelAds> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public AdmarvelAds_MembersInjector(
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  public static MembersInjector<AdmarvelAds> create(
      Provider<AppPreferenceManager> preferenceManagerProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new AdmarvelAds_MembersInjector(preferenceManagerProvider, appExecutorsProvider);
  }

  @Override
  public void injectMembers(AdmarvelAds instance) {
    // Takes one value from each provider per call, so sharing between instances depends on how the
    // providers are scoped.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  public static void injectPreferenceManager(AdmarvelAds instance,
      AppPreferenceManager preferenceManager) {
    // Writes the package-visible field that request() reads its targeting values from.
    instance.preferenceManager = preferenceManager;
  }

  public static void injectAppExecutors(AdmarvelAds instance, AppExecutors appExecutors) {
    // Writes the executor that every status update is posted through.
    instance.appExecutors = appExecutors;
  }
}
