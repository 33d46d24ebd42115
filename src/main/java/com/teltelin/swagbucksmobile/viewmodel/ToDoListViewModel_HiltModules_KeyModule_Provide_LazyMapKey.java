package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ToDoListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model type so the name above resolves.
   */
  @KeepFieldType
  static ToDoListViewModel keepFieldType;

  /**
   * Must match the full class name used by the binds key.
   */
  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel";
}
