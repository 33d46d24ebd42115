package com.teltelin.swagbucksmobile.view.capacitor;

import unnamed.FragmentComponent;
import unnamed.InstallIn;
import unnamed.OriginatingElement;
import unnamed.ComponentEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_CapacitorFullScreenFragment casts its
 * component to this type to inject fields.
 */
@InstallIn(FragmentComponent.class)
@ComponentEntryPoint
@OriginatingElement(
    topLevelClass = CapacitorFullScreenFragment.class
)
public abstract interface CapacitorFullScreenFragment_GeneratedInjector {
  public abstract void injectCapacitorFullScreenFragment(
      CapacitorFullScreenFragment capacitorFullScreenFragment);
}
