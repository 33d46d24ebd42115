package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.DaggerGenerated;
import unnamed.Keep;
import unnamed.TypeOnlyMarker;

@TypeOnlyMarker
@DaggerGenerated
public final class SurveyWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @Keep
  static SurveyWebViewViewModel keepFieldType;

  /**
   * Must equal the class key's name for the lazy map lookup to match.
   */
  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.SurveyWebViewViewModel";
}
