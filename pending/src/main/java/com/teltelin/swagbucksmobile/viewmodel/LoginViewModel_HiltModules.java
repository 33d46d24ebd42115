package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.Binds;
import unnamed.ClassKey;
import unnamed.InstallIn;
import unnamed.IntoMap;
import unnamed.KeySetComponent;
import unnamed.Module;
import unnamed.ModuleBinding;
import unnamed.OriginatingElement;
import unnamed.Provides;
import unnamed.ViewModelBase;
import unnamed.ViewModelComponent;

/**
 * Holder for the two modules that register LoginViewModel; it is never instantiated.
 */
@OriginatingElement(
    topLevelClass = LoginViewModel.class
)
public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts LoginViewModel into the view model map under its own class key, so it is looked up by
     * class.
     */
    @IntoMap
    @ClassKey(LoginViewModel.class)
    @Binds
    @ModuleBinding
    public abstract ViewModelBase binds(LoginViewModel vm);
  }

  @Module
  @InstallIn(KeySetComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key-set entry only records that LoginViewModel is present; the value is always true.
     */
    @IntoMap
    @ClassKey(LoginViewModel.class)
    @Provides
    @ModuleBinding.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
