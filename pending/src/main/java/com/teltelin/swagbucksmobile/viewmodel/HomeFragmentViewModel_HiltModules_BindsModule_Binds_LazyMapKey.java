package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.CodegenMarker;
import unnamed.KeepField;
import unnamed.TypeOnlyMarker;

@TypeOnlyMarker
@CodegenMarker
public final class HomeFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the type referenced so the string key stays valid after shrinking.
   */
  @KeepField
  static HomeFragmentViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.HomeFragmentViewModel";
}
