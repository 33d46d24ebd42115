package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.DaggerGenerated;
import unnamed.Keep;
import unnamed.TypeOnlyMarker;

@TypeOnlyMarker
@DaggerGenerated
public final class DiscoverViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    @Keep
    static DiscoverViewModel keepFieldType;
    public static String lazyClassKeyName = "com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel";
}
