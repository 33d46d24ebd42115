/*
 * Holds the same class-name string as the BindsModule key holder, tied here to KeyModule's map
 * entry. The typed field keeps the class referenced so a rename can rewrite the string.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class GoogleSSOReAuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static GoogleSSOReAuthViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.GoogleSSOReAuthViewModel";
}
