/*
 * Keeps TrafficViewModel's fully qualified name as the key string for the BindsModule map entry,
 * plus a typed field that keeps the class referenced.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;
import dagger.internal.DaggerGenerated;

@IdentifierNameString
@DaggerGenerated
public final class TrafficViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TrafficViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.TrafficViewModel";
}
