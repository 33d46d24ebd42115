/*
 * Registers GoogleSSOReAuthViewModel with Hilt's view model lookup, using its class as the key.
 * BindsModule, in the view-model component, maps that key to the injected instance typed as
 * ViewModel. KeyModule, in the activity-retained component, adds the same key to the key set that
 * marks the classes Hilt builds.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.Module;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.multibindings.IntoMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = GoogleSSOReAuthViewModel.class
)
public final class GoogleSSOReAuthViewModel_HiltModules {
  private GoogleSSOReAuthViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GoogleSSOReAuthViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GoogleSSOReAuthViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries no data; only the presence of this class key in the key set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GoogleSSOReAuthViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
