package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.fcb;
import unnamed.m1a;
import unnamed.s25;

@m1a
@s25
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds no value; it keeps the SplashViewModel type referenced from this class.
   */
  @fcb
  static SplashViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of SplashViewModel, or the lazy key no longer matches the
   * class.
   */
  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.SplashViewModel";
}
