package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.fcb;
import unnamed.m1a;
import unnamed.s25;

@m1a
@s25
public final class VideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @fcb
  static VideoViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of VideoViewModel so lookups by key match.
   */
  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.VideoViewModel";
}
