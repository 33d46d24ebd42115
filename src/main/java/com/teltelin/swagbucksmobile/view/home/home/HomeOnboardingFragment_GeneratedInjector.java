package com.teltelin.swagbucksmobile.view.home.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_HomeOnboardingFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = HomeOnboardingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeOnboardingFragment_GeneratedInjector {
  void injectHomeOnboardingFragment(HomeOnboardingFragment homeOnboardingFragment);
}
