/*
 * Gives the binding module's lazy class key as the string name of SurveyWebViewViewModel, with a
 * typed field linking that name to the class.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SurveyWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SurveyWebViewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.SurveyWebViewViewModel";
}
