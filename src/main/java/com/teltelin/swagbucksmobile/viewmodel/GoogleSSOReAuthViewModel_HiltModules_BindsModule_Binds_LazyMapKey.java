/*
 * Holds GoogleSSOReAuthViewModel's full class name for the BindsModule map key. The typed field
 * keeps that class referenced, so a rename during shrinking can rewrite the string to match.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class GoogleSSOReAuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static GoogleSSOReAuthViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.GoogleSSOReAuthViewModel";
}
