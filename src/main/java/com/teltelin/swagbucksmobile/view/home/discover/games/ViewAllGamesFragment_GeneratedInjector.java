package com.teltelin.swagbucksmobile.view.home.discover.games;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_ViewAllGamesFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = ViewAllGamesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ViewAllGamesFragment_GeneratedInjector {
  void injectViewAllGamesFragment(ViewAllGamesFragment viewAllGamesFragment);
}
