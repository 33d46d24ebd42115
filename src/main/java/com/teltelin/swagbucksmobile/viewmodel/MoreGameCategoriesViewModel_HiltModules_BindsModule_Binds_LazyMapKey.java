/*
 * Gives the binding module's lazy class key as the string name of MoreGameCategoriesViewModel,
 * with a typed field linking that name to the class.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MoreGameCategoriesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MoreGameCategoriesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.MoreGameCategoriesViewModel";
}
