package com.teltelin.swagbucksmobile.view.scratchandwin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_ScratchAndWinFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = ScratchAndWinFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScratchAndWinFragment_GeneratedInjector {
  void injectScratchAndWinFragment(ScratchAndWinFragment scratchAndWinFragment);
}
