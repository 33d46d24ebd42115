/*
 * Registers ShopViewModel with Hilt's ViewModel maps under its class key. KeyModule, in the
 * activity-retained component, adds the class to the key set. BindsModule, in the ViewModel
 * component, maps the same key to the ShopViewModel instance as a ViewModel.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.Binds;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.multibindings.IntoMap;
import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = ShopViewModel.class
)
public final class ShopViewModel_HiltModules {
  /**
   * The holder only groups the modules and is never instantiated.
   */
  private ShopViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @LazyClassKey(ShopViewModel.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value is always true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @LazyClassKey(ShopViewModel.class)
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(ShopViewModel vm);
  }
}
