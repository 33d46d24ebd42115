/*
 * Registers ScratchAndWinViewModel with Hilt through two modules. KeyModule adds a true flag under
 * the class key in the activity-retained component to mark the class as an available view model.
 * BindsModule puts the class, as a ViewModel, into the view model component's map under the same
 * key.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.InstallIn;
import dagger.Binds;
import dagger.hilt.codegen.OriginatingElement;
import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
    topLevelClass = ScratchAndWinViewModel.class
)
public final class ScratchAndWinViewModel_HiltModules {
  /**
   * Private because the outer class only groups the two nested modules.
   */
  private ScratchAndWinViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScratchAndWinViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a marker; the class key on the entry carries the meaning.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScratchAndWinViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScratchAndWinViewModel vm);
  }
}
