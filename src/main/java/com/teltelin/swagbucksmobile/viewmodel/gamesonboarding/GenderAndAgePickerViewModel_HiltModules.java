/*
 * Registers GenderAndAgePickerViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by the same class. BindsModule is installed in ViewModelComponent and places the view
 * model into the HiltViewModelMap multibinding so it can be created on request. KeyModule is
 * installed in ActivityRetainedComponent and adds the same key to the KeySet map with the value
 * true.
 */
package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.Provides;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = GenderAndAgePickerViewModel.class
)
public final class GenderAndAgePickerViewModel_HiltModules {
  private GenderAndAgePickerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key matches the LazyClassKey on KeyModule.provide, so this binding and the key-set entry
     * both refer to GenderAndAgePickerViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GenderAndAgePickerViewModel .class)
    @HiltViewModelMap
    public abstract ViewModel binds(GenderAndAgePickerViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GenderAndAgePickerViewModel .class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
