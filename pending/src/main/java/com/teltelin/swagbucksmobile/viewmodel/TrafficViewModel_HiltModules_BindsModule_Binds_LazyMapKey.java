package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.fcb;
import unnamed.m1a;
import unnamed.s25;

@m1a
@s25
public final class TrafficViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @fcb
  static TrafficViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of TrafficViewModel, or the key no longer matches.
   */
  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.TrafficViewModel";
}
