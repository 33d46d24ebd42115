/*
 * Supplies the key-set flag for SwagcodeViewModel by delegating to KeyModule.provide, which
 * returns true, through one shared stateless factory.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class SwagcodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide into a Boolean, as the Factory interface requires.
    return provide();
  }

  public static SwagcodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SwagcodeViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first used, not when the factory class loads.
     */
    public static final SwagcodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwagcodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
