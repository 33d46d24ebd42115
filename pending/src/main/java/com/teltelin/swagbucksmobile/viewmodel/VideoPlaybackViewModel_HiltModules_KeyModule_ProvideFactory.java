package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.awh;
import unnamed.gig;
import unnamed.s25;
import unnamed.ve7;

/**
 * Feeds the named key set; being stateless, it shares a single instance.
 */
@awh
@gig("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s25
public final class VideoPlaybackViewModel_HiltModules_KeyModule_ProvideFactory implements ve7<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoPlaybackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoPlaybackViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared instance is created when this holder class is first accessed.
   */
  public static final class InstanceHolder {
    public static final VideoPlaybackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoPlaybackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
