/*
 * Dagger factory for GameOnboardingViewModel's KeyModule.provide, which returns the constant true
 * boxed as a Boolean for the KeySet map entry. The factory keeps no state, so create always hands
 * back the shared InstanceHolder.INSTANCE, and the JVM initializes that instance lazily the first
 * time the holder class is touched.
 */
package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GameOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameOnboardingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final GameOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
