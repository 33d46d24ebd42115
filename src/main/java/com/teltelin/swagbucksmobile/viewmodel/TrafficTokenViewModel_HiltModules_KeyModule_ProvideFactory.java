/*
 * Supplies the Boolean key-set entry for TrafficTokenViewModel. get and the static provide both
 * return KeyModule.provide's true, and create returns one shared factory.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TrafficTokenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrafficTokenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrafficTokenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when InstanceHolder is first used, so every create call gets the same
   * object.
   */
  public static final class InstanceHolder {
    public static final TrafficTokenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrafficTokenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
