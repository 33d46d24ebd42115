package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.aja;
import unnamed.cgd;
import unnamed.ik;
import unnamed.nnb;
import unnamed.nra;
import unnamed.pd1;
import unnamed.ql9;
import unnamed.v6m;
import unnamed.w6m;
import unnamed.weg;
import unnamed.z1f;

/**
 * Both nested modules key their entries by SplashViewModel, so the key set and the bound instance
 * stay paired for this one view model.
 */
@z1f(
        topLevelClass = SplashViewModel.class
)
public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @cgd
  @aja(ik.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @nnb(SplashViewModel.class)
    @nra
    @weg
    @ql9.a
    public static boolean provide() {
      // The value is constant; only the presence of this key marks the view model as injectable.
      return true;
    }
  }

  @cgd
  @aja(w6m.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method is abstract and never called; it only maps the view model to the v6m type.
     */
    @nnb(SplashViewModel.class)
    @nra
    @pd1
    @ql9
    public abstract v6m binds(SplashViewModel vm);
  }
}
