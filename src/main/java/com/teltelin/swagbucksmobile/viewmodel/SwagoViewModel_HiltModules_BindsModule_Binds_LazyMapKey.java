/*
 * Holds the fully qualified SwagoViewModel class name that serves as the LazyClassKey for the
 * BindsModule binding, with a KeepFieldType field that keeps the typed class reference.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SwagoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SwagoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.SwagoViewModel";
}
