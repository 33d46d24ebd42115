package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.fcb;
import unnamed.m1a;
import unnamed.s25;

@m1a
@s25
public final class TrafficTokenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @fcb
  static TrafficTokenViewModel keepFieldType;

  /**
   * Must match the fully qualified name of TrafficTokenViewModel, the same value the bind key
   * uses.
   */
  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.TrafficTokenViewModel";
}
