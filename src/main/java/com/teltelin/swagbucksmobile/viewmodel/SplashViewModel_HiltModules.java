/*
 * Registers SplashViewModel with Hilt's view-model lookup through two entries, each keyed lazily
 * by the class. KeyModule, in the activity-retained component, puts true into the key set that
 * marks the class as a Hilt view model. BindsModule, in the view-model component, maps the same
 * key to the instance typed as ViewModel.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.hilt.InstallIn;
import dagger.Module;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.LazyClassKey;
import dagger.multibindings.IntoMap;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.Provides;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = SplashViewModel.class
)
public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @LazyClassKey(SplashViewModel.class)
    @IntoMap
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the class key carries meaning here; the value is always true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(SplashViewModel.class)
    @IntoMap
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(SplashViewModel vm);
  }
}
