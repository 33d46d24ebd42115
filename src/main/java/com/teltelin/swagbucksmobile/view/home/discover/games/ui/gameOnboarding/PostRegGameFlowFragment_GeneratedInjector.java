package com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_PostRegGameFlowFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = PostRegGameFlowFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PostRegGameFlowFragment_GeneratedInjector {
  void injectPostRegGameFlowFragment(PostRegGameFlowFragment postRegGameFlowFragment);
}
