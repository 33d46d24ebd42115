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

/**
 * Holder for the two modules that register HomeViewModel; it is never instantiated.
 */
@OriginatingElement(
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts HomeViewModel into the view model map under its own class key, so it is looked up by
     * class.
     */
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key-set entry only records that HomeViewModel is present; the value is always true.
     */
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
