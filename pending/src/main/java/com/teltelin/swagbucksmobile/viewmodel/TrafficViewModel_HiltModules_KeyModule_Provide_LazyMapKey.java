package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.fcb;
import unnamed.m1a;
import unnamed.s25;

@m1a
@s25
public final class TrafficViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @fcb
  static TrafficViewModel keepFieldType;

  /**
   * Must match the bind key string for TrafficViewModel exactly.
   */
  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.TrafficViewModel";
}
