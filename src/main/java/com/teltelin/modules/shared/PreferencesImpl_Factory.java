/*
 * Creates PreferencesImpl objects by passing a SharedPreferences, taken from its provider, to the
 * PreferencesImpl constructor. No module sits behind it and it has no scope marker, so each get()
 * builds a new PreferencesImpl.
 */
package com.teltelin.modules.shared;

import android.content.SharedPreferences;

import unnamed.PreferencesImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesImpl_Factory implements Factory<PreferencesImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private PreferencesImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesImpl get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PreferencesImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferencesImpl_Factory(sharedPreferencesProvider);
  }

  /**
   * Calls the constructor directly and makes no null check, so whatever SharedPreferences is
   * passed goes straight into the new object.
   */
  public static PreferencesImpl newInstance(SharedPreferences sharedPreferences) {
    return new PreferencesImpl(sharedPreferences);
  }
}
