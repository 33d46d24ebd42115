package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.fcb;
import unnamed.m1a;
import unnamed.s25;

@m1a
@s25
public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @fcb
  static SplashViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of SplashViewModel so the key entry matches the bind
   * entry.
   */
  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.SplashViewModel";
}
