/*
 * Stores TrafficTokenViewModel's fully qualified name as the key string for the KeyModule map
 * entry, with a typed field that keeps the class referenced.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;
import dagger.internal.DaggerGenerated;

@IdentifierNameString
@DaggerGenerated
public final class TrafficTokenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TrafficTokenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.TrafficTokenViewModel";
}
