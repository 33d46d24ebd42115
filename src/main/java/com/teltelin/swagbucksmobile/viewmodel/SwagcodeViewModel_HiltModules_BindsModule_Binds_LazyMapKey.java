/*
 * Gives the binding module's lazy class key as the string name of SwagcodeViewModel, with a typed
 * field linking that name to the class.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SwagcodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SwagcodeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.SwagcodeViewModel";
}
