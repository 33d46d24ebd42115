package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.DaggerGenerated;
import unnamed.Keep;
import unnamed.TypeOnlyMarker;

@TypeOnlyMarker
@DaggerGenerated
public final class DailyPollViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @Keep
  static DailyPollViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.DailyPollViewModel";
}
