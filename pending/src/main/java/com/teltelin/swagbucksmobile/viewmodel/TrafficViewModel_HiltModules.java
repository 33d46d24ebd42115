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
 * Both modules use TrafficViewModel as the key, keeping its key set entry and its binding paired.
 */
@z1f(
        topLevelClass = TrafficViewModel.class
)
public final class TrafficViewModel_HiltModules {
  private TrafficViewModel_HiltModules() {
  }

  @cgd
  @aja(ik.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @nnb(TrafficViewModel.class)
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

    @nnb(TrafficViewModel.class)
    @nra
    @pd1
    @ql9
    public abstract v6m binds(TrafficViewModel vm);
  }
}
