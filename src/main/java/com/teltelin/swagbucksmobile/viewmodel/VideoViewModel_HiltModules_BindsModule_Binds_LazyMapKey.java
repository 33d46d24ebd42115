/*
 * Holds VideoViewModel's fully qualified name as the key string for the BindsModule map entry,
 * with a typed field that keeps the class referenced.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;
import dagger.internal.DaggerGenerated;

@IdentifierNameString
@DaggerGenerated
public final class VideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static VideoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.VideoViewModel";
}
