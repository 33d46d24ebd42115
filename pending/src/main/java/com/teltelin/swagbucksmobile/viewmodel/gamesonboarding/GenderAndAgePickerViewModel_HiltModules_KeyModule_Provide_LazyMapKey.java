package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding;

import unnamed.DaggerGenerated;
import unnamed.IdentifierNameString;
import unnamed.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GenderAndAgePickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the type after shrinking so the key resolves.
   */
  @KeepFieldType
  static GenderAndAgePickerViewModel keepFieldType;

  /**
   * Must match the full class name used by the binds key.
   */
  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.GenderAndAgePickerViewModel";
}
