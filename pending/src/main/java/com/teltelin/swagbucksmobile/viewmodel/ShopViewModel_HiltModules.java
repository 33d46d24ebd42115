package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.Binds;
import unnamed.ClassKey;
import unnamed.HiltViewModelMap;
import unnamed.InstallIn;
import unnamed.IntoMap;
import unnamed.Module;
import unnamed.OriginatingElement;
import unnamed.Provides;
import unnamed.SingletonComponent;
import unnamed.ViewModel;
import unnamed.ViewModelComponent;

@OriginatingElement(
    topLevelClass = ShopViewModel.class
)
public final class ShopViewModel_HiltModules {
  private ShopViewModel_HiltModules() {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean value is ignored; adding the class key to the singleton key set is what marks
     * ShopViewModel as injectable.
     */
    @IntoMap
    @ClassKey(ShopViewModel.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds in the view model component, so each request resolves a ShopViewModel there.
     */
    @IntoMap
    @ClassKey(ShopViewModel.class)
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(ShopViewModel vm);
  }
}
