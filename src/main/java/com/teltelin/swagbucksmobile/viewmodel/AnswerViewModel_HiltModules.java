/*
 * Registers AnswerViewModel with Hilt's view model map through two modules. BindsModule, installed
 * in ViewModelComponent, puts the view model into a map keyed lazily by its class. KeyModule,
 * installed in ActivityRetainedComponent, adds the same class key to a key set, marking it as
 * injectable.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.Provides;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.LazyClassKey;
import dagger.Module;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.InstallIn;

@OriginatingElement(
        topLevelClass = AnswerViewModel.class
)
public final class AnswerViewModel_HiltModules {
    /**
     * Private constructor, so this holder class is never instantiated.
     */
    private AnswerViewModel_HiltModules() {
    }

    @InstallIn(ViewModelComponent.class)
    @Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @IntoMap
        @LazyClassKey(AnswerViewModel.class)
        @HiltViewModelMap
        @Binds
        public abstract ViewModel binds(AnswerViewModel viewModel);
    }

    @InstallIn(ActivityRetainedComponent.class)
    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @IntoMap
        @LazyClassKey(AnswerViewModel.class)
        @HiltViewModelMap.KeySet
        @Provides
        public static boolean provide() {
            // Only the class key carries meaning here; the returned value just marks that the key
            // is present.
            return true;
        }
    }
}
