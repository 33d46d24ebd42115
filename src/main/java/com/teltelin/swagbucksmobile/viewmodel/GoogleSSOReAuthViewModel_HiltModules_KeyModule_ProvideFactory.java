/*
 * Supplies the boxed value true for KeyModule's key-set entry through one shared instance, which
 * create() returns. get() and provide() both defer to KeyModule.provide().
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GoogleSSOReAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoogleSSOReAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GoogleSSOReAuthViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: INSTANCE is built only when create() first touches this nested class, and
   * the rules of class initialization make that single creation thread-safe.
   */
  public static final class InstanceHolder {
    public static final GoogleSSOReAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoogleSSOReAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
