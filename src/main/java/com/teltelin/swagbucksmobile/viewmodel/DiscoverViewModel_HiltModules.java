/*
 * Registers DiscoverViewModel for view model lookup through two modules. BindsModule maps the
 * class key to the view model inside the view model component, while KeyModule contributes a true
 * entry under the same key to the key set in the activity-retained component, which the factory
 * consults.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.multibindings.IntoMap;
import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.Provides;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
        topLevelClass = DiscoverViewModel.class
)
public final class DiscoverViewModel_HiltModules {
    /**
     * Private constructor: this type only groups the nested modules.
     */
    private DiscoverViewModel_HiltModules() {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(DiscoverViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(DiscoverViewModel vm);
    }

    /**
     * Lives in the activity-retained component, so this key entry survives configuration changes
     * that recreate the activity.
     */
    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(DiscoverViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
