package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.DaggerGenerated;
import unnamed.Factory;
import unnamed.QualifierMetadata;
import unnamed.ScopeMetadata;

/**
 * Adds this view model's key set entry; the value is always true.
 */
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class SwagcodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SwagcodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SwagcodeViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final SwagcodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwagcodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
