/*
 * Registers MoreGameCategoriesViewModel with Hilt through two modules. KeyModule adds a true flag
 * under the class key in the activity-retained component, marking the class as an available view
 * model. BindsModule puts the class itself, as a ViewModel, into the view model map of the view
 * model component under the same key.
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
    topLevelClass = MoreGameCategoriesViewModel.class
)
public final class MoreGameCategoriesViewModel_HiltModules {
  /**
   * Private because the outer class only groups the two nested modules and is never instantiated.
   */
  private MoreGameCategoriesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MoreGameCategoriesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the class key on the entry is what registers the view model.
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
    @LazyClassKey(MoreGameCategoriesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MoreGameCategoriesViewModel vm);
  }
}
