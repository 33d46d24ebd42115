/*
 * Supplies the constant true key-set entry for DailyPollViewModel: get() and the static provide()
 * both delegate to KeyModule.provide(), and create() returns the single shared instance.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DailyPollViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DailyPollViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DailyPollViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers building the instance until create() first touches it; class
   * initialization makes it exactly one instance.
   */
  public static final class InstanceHolder {
    public static final DailyPollViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyPollViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
