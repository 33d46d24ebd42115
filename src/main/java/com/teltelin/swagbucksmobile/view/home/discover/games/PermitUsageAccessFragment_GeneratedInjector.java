package com.teltelin.swagbucksmobile.view.home.discover.games;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_PermitUsageAccessFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = PermitUsageAccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PermitUsageAccessFragment_GeneratedInjector {
  void injectPermitUsageAccessFragment(PermitUsageAccessFragment permitUsageAccessFragment);
}
