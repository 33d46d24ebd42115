/*
 * Holds the fully qualified GenderAndAgePickerViewModel class name used as the LazyClassKey for
 * the KeyModule key-set entry, with a KeepFieldType field that keeps a typed reference to that
 * class next to the string.
 */
package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GenderAndAgePickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static GenderAndAgePickerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.GenderAndAgePickerViewModel";
}
