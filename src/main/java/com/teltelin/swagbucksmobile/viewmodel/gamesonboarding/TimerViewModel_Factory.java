/*
 * Builds a TimerViewModel through constructor injection with a single PreferencesStore. create
 * stores the provider, and each get call reads it once and hands the value to newInstance. No
 * field injection follows, so newInstance produces the same result as get once the store has been
 * resolved.
 */
package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import com.teltelin.modules.shared.PreferencesStore;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimerViewModel_Factory implements Factory<TimerViewModel> {
  private final Provider<PreferencesStore> preferencesStoreProvider;

  private TimerViewModel_Factory(Provider<PreferencesStore> preferencesStoreProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public TimerViewModel get() {
    // The provider is read on each call rather than in the constructor, so the store is resolved
    // only when a view model is requested.
    return newInstance(preferencesStoreProvider.get());
  }

  public static TimerViewModel_Factory create(
      Provider<PreferencesStore> preferencesStoreProvider) {
    return new TimerViewModel_Factory(preferencesStoreProvider);
  }

  public static TimerViewModel newInstance(PreferencesStore preferencesStore) {
    return new TimerViewModel(preferencesStore);
  }
}
