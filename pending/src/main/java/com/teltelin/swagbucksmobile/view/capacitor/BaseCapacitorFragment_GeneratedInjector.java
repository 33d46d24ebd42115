package com.teltelin.swagbucksmobile.view.capacitor;

import unnamed.FragmentComponent;
import unnamed.InstallIn;
import unnamed.OriginatingElement;
import unnamed.ComponentEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_BaseCapacitorFragment casts its component to
 * this type to inject fields.
 */
@InstallIn(FragmentComponent.class)
@ComponentEntryPoint
@OriginatingElement(
    topLevelClass = BaseCapacitorFragment.class
)
public abstract interface BaseCapacitorFragment_GeneratedInjector {
  public abstract void injectBaseCapacitorFragment(BaseCapacitorFragment baseCapacitorFragment);
}
