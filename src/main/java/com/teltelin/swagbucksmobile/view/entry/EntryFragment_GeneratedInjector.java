package com.teltelin.swagbucksmobile.view.entry;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_EntryFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = EntryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EntryFragment_GeneratedInjector {
  void injectEntryFragment(EntryFragment entryFragment);
}
