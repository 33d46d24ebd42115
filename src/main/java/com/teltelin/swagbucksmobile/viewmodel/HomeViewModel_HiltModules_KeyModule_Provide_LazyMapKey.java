package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A utility class to help workaround @LazyClassKey.
 */
@IdentifierNameString
@DaggerGenerated
public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static HomeViewModel keepFieldType;

  /**
   * Holds the view model's class name as text so the lazy class key can be resolved by name.
   */
  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.HomeViewModel";
}
