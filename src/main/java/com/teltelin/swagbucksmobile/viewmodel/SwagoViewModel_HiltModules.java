/*
 * Registers SwagoViewModel with Hilt's view model lookup through two Dagger modules keyed by the
 * same class. BindsModule is installed in ViewModelComponent and puts the view model into the
 * HiltViewModelMap multibinding so it can be built on request. KeyModule is installed in
 * ActivityRetainedComponent and adds the same key to the KeySet map with the value true.
 */
package com.teltelin.swagbucksmobile.viewmodel;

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
    topLevelClass = SwagoViewModel.class
)
public final class SwagoViewModel_HiltModules {
  private SwagoViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This uses the same LazyClassKey as KeyModule.provide, so the binding entry and the key-set
     * entry line up for this class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SwagoViewModel .class)
    @HiltViewModelMap
    public abstract ViewModel binds(SwagoViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SwagoViewModel .class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
