package com.teltelin.swagbucksmobile.view.home.discover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_SponsorPayFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = SponsorPayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SponsorPayFragment_GeneratedInjector {
  void injectSponsorPayFragment(SponsorPayFragment sponsorPayFragment);
}
