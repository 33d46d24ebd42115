/*
 * Registers TimerViewModel with Hilt's view model lookup through two Dagger modules that share one
 * class key. BindsModule is installed in ViewModelComponent and places the view model into the
 * HiltViewModelMap multibinding so it can be created on request. KeyModule is installed in
 * ActivityRetainedComponent and adds the same key to the KeySet map with the value true.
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
    topLevelClass = TimerViewModel.class
)
public final class TimerViewModel_HiltModules {
  private TimerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This uses the same LazyClassKey as KeyModule.provide, so the binding and the key-set entry
     * both name TimerViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TimerViewModel .class)
    @HiltViewModelMap
    public abstract ViewModel binds(TimerViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TimerViewModel .class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant, so for this map only the presence of the key matters.
      return true;
    }
  }
}
