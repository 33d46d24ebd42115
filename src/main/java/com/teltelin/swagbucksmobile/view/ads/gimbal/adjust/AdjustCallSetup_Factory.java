/*
 * Supplies AdjustCallSetup objects to Dagger. get() calls provideInstance, which constructs the
 * object and then sets its preferenceManager field from the provider through
 * AdjustCallSetup_MembersInjector.
 */
package com.teltelin.swagbucksmobile.view.ads.gimbal.adjust;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustCallSetup_Factory implements Factory<AdjustCallSetup> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public AdjustCallSetup_Factory(Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public AdjustCallSetup get() {
    return provideInstance(preferenceManagerProvider);
  }

  public static AdjustCallSetup_Factory create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new AdjustCallSetup_Factory(preferenceManagerProvider);
  }

  /**
   * The object returned here has a null preferenceManager until it is injected. Calling
   * adjustEventCall on it fails at the first preference read, and that exception is caught and
   * printed inside adjustEventCall.
   */
  public static AdjustCallSetup newAdjustCallSetup() {
    return new AdjustCallSetup();
  }

  /** The name the current Dagger compiler's components call. */
  public static AdjustCallSetup newInstance() {
    return newAdjustCallSetup();
  }

  public static AdjustCallSetup provideInstance(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    AdjustCallSetup instance = new AdjustCallSetup();
    // The provider is asked once for each object created.
    AdjustCallSetup_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }
}
