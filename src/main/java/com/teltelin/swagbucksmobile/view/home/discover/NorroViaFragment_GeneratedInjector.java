package com.teltelin.swagbucksmobile.view.home.discover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_NorroViaFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = NorroViaFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NorroViaFragment_GeneratedInjector {
  void injectNorroViaFragment(NorroViaFragment norroViaFragment);
}
