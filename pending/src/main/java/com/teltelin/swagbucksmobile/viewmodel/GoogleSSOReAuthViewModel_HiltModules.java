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
    topLevelClass = GoogleSSOReAuthViewModel.class
)
public final class GoogleSSOReAuthViewModel_HiltModules {
  private GoogleSSOReAuthViewModel_HiltModules() {
  }

  /**
   * Binds the view model into the multibound map under its class key, in the view model scoped
   * component.
   */
  @BindingModule
  @InstallScope(ViewModelScopeComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @BindsImplementation
    @IntoMapEntry
    @ViewModelKey(GoogleSSOReAuthViewModel.class)
    @HiltKey
    public abstract BaseViewModel binds(GoogleSSOReAuthViewModel vm);
  }

  @BindingModule
  @InstallScope(RetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of this key in the retained component's key set matters; the value is
     * always true.
     */
    @ProvidesValue
    @IntoMapEntry
    @ViewModelKey(GoogleSSOReAuthViewModel.class)
    @HiltKey.Marker
    public static boolean provide() {
      return true;
    }
  }
}
