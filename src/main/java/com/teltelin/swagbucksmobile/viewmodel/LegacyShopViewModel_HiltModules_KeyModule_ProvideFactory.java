/*
 * Supplies the Boolean key-set entry that marks LegacyShopViewModel as a Hilt view model by
 * delegating to the module's provide method. One shared factory object serves all callers.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class LegacyShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LegacyShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance because the factory holds no state; InstanceHolder creates
    // it the first time it is used.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LegacyShopViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final LegacyShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegacyShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
