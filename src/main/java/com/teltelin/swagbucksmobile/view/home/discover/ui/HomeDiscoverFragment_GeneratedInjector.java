package com.teltelin.swagbucksmobile.view.home.discover.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_HomeDiscoverFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = HomeDiscoverFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeDiscoverFragment_GeneratedInjector {
  void injectHomeDiscoverFragment(HomeDiscoverFragment homeDiscoverFragment);
}
