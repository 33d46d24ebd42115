package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.CodegenMarker;
import unnamed.KeepField;
import unnamed.TypeOnlyMarker;

@TypeOnlyMarker
@CodegenMarker
public final class GoogleSSOReAuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model type reachable for the key set entry.
   */
  @KeepField
  static GoogleSSOReAuthViewModel keepFieldType;

  /**
   * Must stay in step with the class name, like the binds map key.
   */
  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.GoogleSSOReAuthViewModel";
}
