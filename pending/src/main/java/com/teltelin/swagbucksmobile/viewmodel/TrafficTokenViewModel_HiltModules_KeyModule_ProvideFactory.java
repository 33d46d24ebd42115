package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.awh;
import unnamed.gig;
import unnamed.s25;
import unnamed.ve7;

/**
 * Feeds the named key set; this factory keeps no state, so one instance serves every caller.
 */
@awh
@gig("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s25
public final class TrafficTokenViewModel_HiltModules_KeyModule_ProvideFactory implements ve7<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrafficTokenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrafficTokenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on first access to the holder, with no explicit locking.
   */
  public static final class InstanceHolder {
    public static final TrafficTokenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrafficTokenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
