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
    topLevelClass = HomeFragmentViewModel.class
)
public final class HomeFragmentViewModel_HiltModules {
  private HomeFragmentViewModel_HiltModules() {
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
    @ViewModelKey(HomeFragmentViewModel.class)
    @HiltKey
    public abstract BaseViewModel binds(HomeFragmentViewModel vm);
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
    @ViewModelKey(HomeFragmentViewModel.class)
    @HiltKey.Marker
    public static boolean provide() {
      return true;
    }
  }
}
