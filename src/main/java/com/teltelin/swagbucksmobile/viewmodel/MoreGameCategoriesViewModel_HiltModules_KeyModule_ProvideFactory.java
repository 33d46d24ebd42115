/*
 * Supplies the key-set flag for MoreGameCategoriesViewModel by delegating to KeyModule.provide,
 * which returns true, and hands out one shared stateless factory.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class MoreGameCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide into a Boolean to satisfy the Factory interface.
    return provide();
  }

  public static MoreGameCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MoreGameCategoriesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first used, not when the factory class loads.
     */
    public static final MoreGameCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreGameCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
