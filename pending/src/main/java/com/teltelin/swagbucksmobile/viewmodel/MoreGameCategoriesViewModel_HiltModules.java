package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.Provides;
import unnamed.IntoMap;
import unnamed.ClassKey;
import unnamed.InstallIn;
import unnamed.Binds;
import unnamed.OriginatingElement;
import unnamed.Module;
import unnamed.ViewModel;
import unnamed.ViewModelComponent;
import unnamed.ActivityRetainedComponent;
import unnamed.MapBinding;

/**
 * Key and binds modules must stay paired: the key marks the class as injectable, the binds entry
 * supplies the instance.
 */
@OriginatingElement(
    topLevelClass = MoreGameCategoriesViewModel.class
)
public final class MoreGameCategoriesViewModel_HiltModules {
  private MoreGameCategoriesViewModel_HiltModules() {
  }

  /**
   * Installed in the retained component so the key set exists before any view model component is
   * created.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(MoreGameCategoriesViewModel.class)
    @MapBinding.Provided
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Installed per view model component, so each view model scope gets its own instance.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(MoreGameCategoriesViewModel.class)
    @MapBinding
    public abstract ViewModel binds(MoreGameCategoriesViewModel vm);
  }
}
