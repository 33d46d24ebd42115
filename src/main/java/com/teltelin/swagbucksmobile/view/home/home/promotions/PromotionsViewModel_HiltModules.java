package com.teltelin.swagbucksmobile.view.home.home.promotions;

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
    topLevelClass = PromotionsViewModel.class
)
public final class PromotionsViewModel_HiltModules {
  private PromotionsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the map keyed by its class, so the Hilt factory can build it by
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PromotionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PromotionsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the same class key in a key set in the retained scope, marking this view model as
     * Hilt-provided; the true value is only a placeholder.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PromotionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
