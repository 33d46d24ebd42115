package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding;

import unnamed.ActivityRetainedComponent;
import unnamed.Binds;
import unnamed.HiltViewModelMap;
import unnamed.InstallIn;
import unnamed.IntoMap;
import unnamed.LazyClassKey;
import unnamed.Module;
import unnamed.OriginatingElement;
import unnamed.Provides;
import unnamed.ViewModel;
import unnamed.ViewModelComponent;

@OriginatingElement(
    topLevelClass = GameOnboardingViewModel.class
)
public final class GameOnboardingViewModel_HiltModules {
  private GameOnboardingViewModel_HiltModules() {
  }

  /**
   * Installed in the view model component, so a fresh binding exists per view model scope.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps this view model's class to its instance so the Hilt view model factory can create it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GameOnboardingViewModel .class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameOnboardingViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returned true is never used; the key being in the key set marks the class as a Hilt view
     * model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GameOnboardingViewModel .class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
