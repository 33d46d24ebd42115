/*
 * Produces the constant true entry that marks DiscoverViewModel in the view model key set. get()
 * and provide() both forward to KeyModule.provide(), and create() returns one shared instance
 * instead of building a new factory each time.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DiscoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static DiscoverViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return DiscoverViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return DiscoverViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Nested holder delays creating INSTANCE until create() first reads it; class initialization
     * guarantees a single instance.
     */
    public static final class InstanceHolder {
        public static final DiscoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscoverViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
