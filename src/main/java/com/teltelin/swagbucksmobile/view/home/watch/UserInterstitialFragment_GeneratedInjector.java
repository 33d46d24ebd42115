package com.teltelin.swagbucksmobile.view.home.watch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_UserInterstitialFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = UserInterstitialFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserInterstitialFragment_GeneratedInjector {
  void injectUserInterstitialFragment(UserInterstitialFragment userInterstitialFragment);
}
