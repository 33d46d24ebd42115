/*
 * Sets AdManager's injected preference field from a provider. It does so either through
 * injectMembers on an existing instance or through the static injectMPrefs, which
 * AdManager_Factory calls right after construction.
 */
package com.teltelin.swagbucksmobile.view.home.watch.ads;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdManager_MembersInjector implements MembersInjector<AdManager> {
  private final Provider<AppPreferenceManager> mPrefsProvider;

  public AdManager_MembersInjector(Provider<AppPreferenceManager> mPrefsProvider) {
    this.mPrefsProvider = mPrefsProvider;
  }

  public static MembersInjector<AdManager> create(
      Provider<AppPreferenceManager> mPrefsProvider) {
    return new AdManager_MembersInjector(mPrefsProvider);
  }

  @Override
  public void injectMembers(AdManager instance) {
    injectMPrefs(instance, mPrefsProvider.get());
  }

  /**
   * Writes the package-visible field directly, with no null check.
   */
  public static void injectMPrefs(AdManager instance, AppPreferenceManager mPrefs) {
    instance.mPrefs = mPrefs;
  }
}
