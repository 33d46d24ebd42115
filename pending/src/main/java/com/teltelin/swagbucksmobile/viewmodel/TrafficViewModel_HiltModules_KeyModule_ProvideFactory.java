package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.awh;
import unnamed.gig;
import unnamed.s25;
import unnamed.ve7;

/**
 * Feeds the named key set; being stateless, it shares one instance across callers.
 */
@awh
@gig("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s25
public final class TrafficViewModel_HiltModules_KeyModule_ProvideFactory implements ve7<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrafficViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrafficViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created lazily, when this holder class first loads.
   */
  public static final class InstanceHolder {
    public static final TrafficViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrafficViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
