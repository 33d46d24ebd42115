/*
 * Keeps the class-name string that keys GameViewModel's map binding, with a typed field keeping
 * the class from being stripped.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class GameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static GameViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.GameViewModel";
}
