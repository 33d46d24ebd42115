package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding;

import unnamed.DaggerGenerated;
import unnamed.Factory;
import unnamed.QualifierMetadata;
import unnamed.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GenderAndAgePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always true; only the key matters.
    return provide();
  }

  /**
   * One shared instance serves all callers; the factory holds no state.
   */
  public static GenderAndAgePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GenderAndAgePickerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder delays creating the instance until first call.
   */
  public static final class InstanceHolder {
    public static final GenderAndAgePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenderAndAgePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
