package com.teltelin.swagbucksmobile.view.home.shop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_InStoreFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = InStoreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InStoreFragment_GeneratedInjector {
  void injectInStoreFragment(InStoreFragment inStoreFragment);
}
