package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.DaggerGenerated;
import unnamed.Keep;
import unnamed.TypeOnlyMarker;

@TypeOnlyMarker
@DaggerGenerated
public final class GameCategoriesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @Keep
  static GameCategoriesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.GameCategoriesViewModel";
}
