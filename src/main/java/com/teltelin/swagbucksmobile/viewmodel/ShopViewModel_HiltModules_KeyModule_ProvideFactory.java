/*
 * Supplies the Boolean key-set entry from KeyModule as a Dagger factory. It keeps one shared
 * instance in a holder class and always returns the module's constant true.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide for the Factory<Boolean> contract.
    return provide();
  }

  public static ShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ShopViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE when the holder class is first used, so create always returns the
   * same object.
   */
  public static final class InstanceHolder {
    public static final ShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopViewModel_HiltModules_KeyModule_ProvideFactory();

    public static ShopViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
