package com.teltelin.swagbucksmobile.view.home.home.magic;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_HomeMagicReceiptsFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = HomeMagicReceiptsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeMagicReceiptsFragment_GeneratedInjector {
  void injectHomeMagicReceiptsFragment(HomeMagicReceiptsFragment homeMagicReceiptsFragment);
}
