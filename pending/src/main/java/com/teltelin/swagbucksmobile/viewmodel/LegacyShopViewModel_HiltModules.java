package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.BaseViewModel;
import unnamed.BindingModule;
import unnamed.BindsImplementation;
import unnamed.HiltKey;
import unnamed.InstallScope;
import unnamed.IntoMapEntry;
import unnamed.OriginatingClass;
import unnamed.ProvidesValue;
import unnamed.RetainedComponent;
import unnamed.ViewModelKey;
import unnamed.ViewModelScopeComponent;

@OriginatingClass(
    topLevelClass = LegacyShopViewModel.class
)
public final class LegacyShopViewModel_HiltModules {
  private LegacyShopViewModel_HiltModules() {
  }

  @BindingModule
  @InstallScope(ViewModelScopeComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in the map keyed by its class.
     */
    @BindsImplementation
    @IntoMapEntry
    @ViewModelKey(LegacyShopViewModel.class)
    @HiltKey
    public abstract BaseViewModel binds(LegacyShopViewModel vm);
  }

  @BindingModule
  @InstallScope(RetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the key as present for the retained component; always true.
     */
    @ProvidesValue
    @IntoMapEntry
    @ViewModelKey(LegacyShopViewModel.class)
    @HiltKey.Marker
    public static boolean provide() {
      return true;
    }
  }
}
