package com.teltelin.swagbucksmobile.view.home.shop.newshop.AllStores;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_AllStoresFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = AllStoresFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AllStoresFragment_GeneratedInjector {
  void injectAllStoresFragment(AllStoresFragment allStoresFragment);
}
