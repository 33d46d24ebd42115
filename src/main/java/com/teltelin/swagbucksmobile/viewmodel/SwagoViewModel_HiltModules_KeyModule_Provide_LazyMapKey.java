/*
 * Holds the fully qualified SwagoViewModel class name used as the LazyClassKey for the KeyModule
 * key-set entry, with a KeepFieldType field that keeps the typed class reference.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SwagoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SwagoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.SwagoViewModel";
}
