package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.fcb;
import unnamed.m1a;
import unnamed.s25;

@m1a
@s25
public final class VideoPlaybackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @fcb
  static VideoPlaybackViewModel keepFieldType;

  /**
   * Must match the bind key string for VideoPlaybackViewModel exactly.
   */
  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.VideoPlaybackViewModel";
}
