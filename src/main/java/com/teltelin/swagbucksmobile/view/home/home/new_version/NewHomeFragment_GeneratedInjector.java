package com.teltelin.swagbucksmobile.view.home.home.new_version;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_NewHomeFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = NewHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewHomeFragment_GeneratedInjector {
  void injectNewHomeFragment(NewHomeFragment newHomeFragment);
}
