/*
 * Holds LegacyShopViewModel's class name as the string key for its lazy map entry, while the typed
 * field ties that name to the class.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class LegacyShopViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static LegacyShopViewModel keepFieldType;

  public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.LegacyShopViewModel";
}
