/*
 * Fills the dependency fields of a DiscoverViewModel that was built elsewhere. Each injectMembers
 * call resolves the preference manager provider and writes the result through
 * injectPreferenceManager. The class holds no AppService provider, so the appService field is set
 * only when a caller passes an instance to the static injectAppService.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.apiServices.AppService;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverViewModel_MembersInjector implements MembersInjector<DiscoverViewModel> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public DiscoverViewModel_MembersInjector(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<DiscoverViewModel> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new DiscoverViewModel_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(DiscoverViewModel instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(DiscoverViewModel instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /** Added with the sponsored offer feed (the legacy API client); the graph calls it after the preference manager. */
  public static void injectAppService(DiscoverViewModel instance, AppService appService) {
    // This is a direct field write, so calling it again replaces the previous client.
    instance.appService = appService;
  }
}
