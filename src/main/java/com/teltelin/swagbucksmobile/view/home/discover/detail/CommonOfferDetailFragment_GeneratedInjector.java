package com.teltelin.swagbucksmobile.view.home.discover.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_CommonOfferDetailFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = CommonOfferDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CommonOfferDetailFragment_GeneratedInjector {
  void injectCommonOfferDetailFragment(CommonOfferDetailFragment commonOfferDetailFragment);
}
