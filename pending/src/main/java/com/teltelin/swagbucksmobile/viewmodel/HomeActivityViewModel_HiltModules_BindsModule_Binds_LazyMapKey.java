package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.CodegenMarker;
import unnamed.KeepField;
import unnamed.TypeOnlyMarker;

@TypeOnlyMarker
@CodegenMarker
public final class HomeActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the type referenced so its name below stays meaningful after shrinking.
   */
  @KeepField
  static HomeActivityViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.HomeActivityViewModel";
}
