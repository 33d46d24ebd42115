/*
 * Dagger factory for KeyModule.provide, which boxes its constant true as a Boolean for
 * SwagoViewModel's KeySet entry. The factory holds no state, so create returns one shared instance
 * from InstanceHolder, and the JVM initializes that instance on first access.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SwagoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SwagoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SwagoViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final SwagoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwagoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
