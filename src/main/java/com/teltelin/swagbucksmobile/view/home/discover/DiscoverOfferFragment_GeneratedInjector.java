package com.teltelin.swagbucksmobile.view.home.discover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_DiscoverOfferFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = DiscoverOfferFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DiscoverOfferFragment_GeneratedInjector {
  void injectDiscoverOfferFragment(DiscoverOfferFragment discoverOfferFragment);
}
