/*
 * Builds CoachMarkManager instances for Dagger. The factory keeps one provider for each injected
 * field, and get() hands off to provideInstance. provideInstance constructs the manager with its
 * no-argument constructor and then fills its adapter and preference-manager fields through
 * CoachMarkManager_MembersInjector.
 */
package com.teltelin.swagbucksmobile.view.common;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.welcome.ViewPagerAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoachMarkManager_Factory implements Factory<CoachMarkManager> {
  private final Provider<ViewPagerAdapter> adapterProvider;

  private final Provider<AppPreferenceManager> managerProvider;

  public CoachMarkManager_Factory(Provider<ViewPagerAdapter> adapterProvider,
      Provider<AppPreferenceManager> managerProvider) {
    this.adapterProvider = adapterProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public CoachMarkManager get() {
    return provideInstance(adapterProvider, managerProvider);
  }

  public static CoachMarkManager_Factory create(Provider<ViewPagerAdapter> adapterProvider,
      Provider<AppPreferenceManager> managerProvider) {
    return new CoachMarkManager_Factory(adapterProvider, managerProvider);
  }

  /**
   * The manager returned here still has null adapter and preferenceManager fields. Both must be
   * injected before showCoachMark or showFreshUserCoach is called, because those methods
   * dereference them.
   */
  public static CoachMarkManager newCoachMarkManager() {
    return new CoachMarkManager();
  }

  public static CoachMarkManager provideInstance(Provider<ViewPagerAdapter> adapterProvider,
      Provider<AppPreferenceManager> managerProvider) {
    // Each call takes fresh values from both providers, so whether two managers share an adapter
    // depends only on how those providers are scoped.
    CoachMarkManager instance = new CoachMarkManager();
    CoachMarkManager_MembersInjector.injectAdapter(instance, adapterProvider.get());
    CoachMarkManager_MembersInjector.injectManager(instance, managerProvider.get());
    return instance;
  }
}
