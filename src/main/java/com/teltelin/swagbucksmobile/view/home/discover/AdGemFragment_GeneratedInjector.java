package com.teltelin.swagbucksmobile.view.home.discover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_AdGemFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = AdGemFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdGemFragment_GeneratedInjector {
  void injectAdGemFragment(AdGemFragment adGemFragment);
}
