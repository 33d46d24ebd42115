package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ToDoListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the type after shrinking so the named class still exists.
   */
  @KeepFieldType
  static ToDoListViewModel keepFieldType;

  /**
   * Class name used as a lazy key; it must match the class's full name exactly.
   */
  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel";
}
