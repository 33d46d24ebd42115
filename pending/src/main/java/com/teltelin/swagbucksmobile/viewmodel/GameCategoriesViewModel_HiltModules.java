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
    topLevelClass = GameCategoriesViewModel.class
)
public final class GameCategoriesViewModel_HiltModules {
  private GameCategoriesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ViewModelKey(GameCategoriesViewModel.class)
    @ViewModelMap
    public abstract ViewModel binds(GameCategoriesViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ViewModelKey(GameCategoriesViewModel.class)
    @ViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
