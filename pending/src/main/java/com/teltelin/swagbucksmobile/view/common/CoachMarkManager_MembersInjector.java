/*
 * Sets CoachMarkManager's two injected public fields. injectMembers fills an instance that already
 * exists, using the stored providers, while the static setters let the factory write the same
 * fields with values it already holds.
 */
package com.teltelin.swagbucksmobile.view.common;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.welcome.ViewPagerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachMarkManager_MembersInjector implements MembersInjector<CoachMarkManager> {
  private final Provider<ViewPagerAdapter> adapterProvider;

  private final Provider<AppPreferenceManager> managerProvider;

  public CoachMarkManager_MembersInjector(Provider<ViewPagerAdapter> adapterProvider,
      Provider<AppPreferenceManager> managerProvider) {
    this.adapterProvider = adapterProvider;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<CoachMarkManager> create(
      Provider<ViewPagerAdapter> adapterProvider,
      Provider<AppPreferenceManager> managerProvider) {
    return new CoachMarkManager_MembersInjector(adapterProvider, managerProvider);
  }

  @Override
  public void injectMembers(CoachMarkManager instance) {
    // Each provider's get() is called once per injection, so re-injecting an instance replaces
    // both fields with whatever the providers return at that moment.
    injectAdapter(instance, adapterProvider.get());
    injectManager(instance, managerProvider.get());
  }

  public static void injectAdapter(CoachMarkManager instance, ViewPagerAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The value is written to the field named preferenceManager, although the parameter is called
   * manager, matching the factory's managerProvider.
   */
  public static void injectManager(CoachMarkManager instance, AppPreferenceManager manager) {
    instance.preferenceManager = manager;
  }
}
