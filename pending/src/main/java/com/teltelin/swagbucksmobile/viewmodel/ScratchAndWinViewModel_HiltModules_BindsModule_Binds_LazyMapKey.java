package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.DaggerGenerated;
import unnamed.Keep;
import unnamed.TypeOnlyMarker;

@TypeOnlyMarker
@DaggerGenerated
public final class ScratchAndWinViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @Keep
  static ScratchAndWinViewModel keepFieldType;

  /**
   * Must equal the class key's qualified name for the lazy lookup to resolve.
   */
  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.ScratchAndWinViewModel";
}
