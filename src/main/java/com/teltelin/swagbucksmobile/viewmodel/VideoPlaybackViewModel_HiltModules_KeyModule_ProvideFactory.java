/*
 * Supplies the Boolean key-set entry for VideoPlaybackViewModel. get and the static provide both
 * return KeyModule.provide's true, and create returns one shared factory.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VideoPlaybackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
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
   * INSTANCE is built the first time InstanceHolder is used, so every create call yields the same
   * factory.
   */
  public static final class InstanceHolder {
    public static final VideoPlaybackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoPlaybackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
