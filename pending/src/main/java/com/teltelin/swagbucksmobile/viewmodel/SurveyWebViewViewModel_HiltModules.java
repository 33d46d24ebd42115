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
 * Both nested modules are needed: the key marks the class as injectable and the binds entry
 * supplies it.
 */
@OriginatingElement(
    topLevelClass = SurveyWebViewViewModel.class
)
public final class SurveyWebViewViewModel_HiltModules {
  private SurveyWebViewViewModel_HiltModules() {
  }

  /**
   * The retained component holds the key set checked before a view model component is built.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(SurveyWebViewViewModel.class)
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
    @ClassKey(SurveyWebViewViewModel.class)
    @MapBinding
    public abstract ViewModel binds(SurveyWebViewViewModel vm);
  }
}
