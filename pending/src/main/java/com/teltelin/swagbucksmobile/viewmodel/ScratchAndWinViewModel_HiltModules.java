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
 * Pairs a key entry in the retained component with a binds entry in the view model component;
 * removing either breaks injection of this view model.
 */
@OriginatingElement(
    topLevelClass = ScratchAndWinViewModel.class
)
public final class ScratchAndWinViewModel_HiltModules {
  private ScratchAndWinViewModel_HiltModules() {
  }

  /**
   * The key set must live above the view model component so the factory can check eligibility
   * first.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(ScratchAndWinViewModel.class)
    @MapBinding.Provided
    public static boolean provide() {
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
    @ClassKey(ScratchAndWinViewModel.class)
    @MapBinding
    public abstract ViewModel binds(ScratchAndWinViewModel vm);
  }
}
