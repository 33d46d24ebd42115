/*
 * Gives the key module's lazy class key as the string name of ScratchAndWinViewModel, with a typed
 * field linking that name to the class.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ScratchAndWinViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ScratchAndWinViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.ScratchAndWinViewModel";
}
