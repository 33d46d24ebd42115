/*
 * Returns the constant true key-set entry for GameViewModel: get() and provide() call
 * KeyModule.provide(), and create() returns one shared instance.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder defers creating INSTANCE until create() first runs; class initialization keeps it
   * single.
   */
  public static final class InstanceHolder {
    public static final GameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
