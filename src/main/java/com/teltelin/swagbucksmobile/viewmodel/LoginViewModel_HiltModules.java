/*
 * Hilt modules that register LoginViewModel. BindsModule, installed in ViewModelComponent, adds
 * the view model to the HiltViewModelMap keyed by its class. KeyModule, installed in
 * ActivityRetainedComponent, adds the same class key with the value true to the map's key set.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.Binds;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.InstallIn;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.Provides;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = LoginViewModel.class
)
public final class LoginViewModel_HiltModules {
  /**
   * The outer class only holds the nested modules, and its private constructor prevents instances.
   */
  private LoginViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @LazyClassKey(LoginViewModel.class)
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @LazyClassKey(LoginViewModel.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
