package com.teltelin.swagbucksmobile.view.home.shop.deals;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_FragmentDeals casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = FragmentDeals.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentDeals_GeneratedInjector {
  void injectFragmentDeals(FragmentDeals fragmentDeals);
}
