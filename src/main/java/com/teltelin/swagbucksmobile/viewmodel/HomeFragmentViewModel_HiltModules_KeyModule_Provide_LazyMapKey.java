/*
 * Stores HomeFragmentViewModel's full class name for KeyModule's map key. The typed field keeps
 * the class referenced so that a rename can update the string.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class HomeFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static HomeFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.HomeFragmentViewModel";
}
