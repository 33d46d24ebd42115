package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.ActivityRetainedComponent;
import unnamed.Binds;
import unnamed.InstallIn;
import unnamed.IntoMap;
import unnamed.Module;
import unnamed.OriginatingElement;
import unnamed.Provides;
import unnamed.ViewModel;
import unnamed.ViewModelComponent;
import unnamed.ViewModelKey;
import unnamed.ViewModelMap;

@OriginatingElement(
    topLevelClass = DailyPollViewModel.class
)
public final class DailyPollViewModel_HiltModules {
  private DailyPollViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ViewModelKey(DailyPollViewModel.class)
    @ViewModelMap
    public abstract ViewModel binds(DailyPollViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ViewModelKey(DailyPollViewModel.class)
    @ViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
