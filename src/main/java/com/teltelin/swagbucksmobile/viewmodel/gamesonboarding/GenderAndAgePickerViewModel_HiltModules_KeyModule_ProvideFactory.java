/*
 * Dagger factory for GenderAndAgePickerViewModel's KeyModule.provide, which returns the constant
 * true boxed as a Boolean for the KeySet map entry. The factory has no fields, so create always
 * returns the shared InstanceHolder.INSTANCE, and the JVM initializes that instance lazily the
 * first time the holder class is accessed.
 */
package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GenderAndAgePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GenderAndAgePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GenderAndAgePickerViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final GenderAndAgePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenderAndAgePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
