/*
 * Entry point installed in FragmentComponent. Hilt_CapacitorFullScreenFragment casts its component
 * to this type to inject CapacitorFullScreenFragment.
 */
package com.teltelin.swagbucksmobile.view.capacitor;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = CapacitorFullScreenFragment.class
)
public abstract interface CapacitorFullScreenFragment_GeneratedInjector {
  /**
   * Invoked at most once per fragment, from its inject method.
   */
  public abstract void injectCapacitorFullScreenFragment(
      CapacitorFullScreenFragment capacitorFullScreenFragment);
}
