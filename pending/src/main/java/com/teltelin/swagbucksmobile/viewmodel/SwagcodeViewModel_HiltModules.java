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
 * Key and binds entries together make this view model available through injection; dropping one
 * breaks it.
 */
@OriginatingElement(
    topLevelClass = SwagcodeViewModel.class
)
public final class SwagcodeViewModel_HiltModules {
  private SwagcodeViewModel_HiltModules() {
  }

  /**
   * Installed in the retained component so the key set is available before creation.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(SwagcodeViewModel.class)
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
    @ClassKey(SwagcodeViewModel.class)
    @MapBinding
    public abstract ViewModel binds(SwagcodeViewModel vm);
  }
}
