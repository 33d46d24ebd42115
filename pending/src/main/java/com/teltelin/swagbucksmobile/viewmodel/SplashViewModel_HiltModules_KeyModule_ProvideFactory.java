package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.awh;
import unnamed.gig;
import unnamed.s25;
import unnamed.ve7;

/**
 * The string names the key set that this Boolean feeds into.
 */
@awh
@gig("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s25
public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements ve7<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same shared instance on every call, since the factory holds no state.
   */
  public static SplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SplashViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on first access, so the instance is built only when first asked
   * for.
   */
  public static final class InstanceHolder {
    public static final SplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
