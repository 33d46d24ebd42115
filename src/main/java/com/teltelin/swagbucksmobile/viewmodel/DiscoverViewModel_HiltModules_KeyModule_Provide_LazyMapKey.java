/*
 * Carries the class-name string keying DiscoverViewModel's key-set entry, with a typed field that
 * keeps the class from being stripped.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class DiscoverViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    @KeepFieldType
    static DiscoverViewModel keepFieldType;
    public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel";
}
