package com.teltelin.swagbucksmobile.view.home.shop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_ShopFeaturedStoresFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = ShopFeaturedStoresFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShopFeaturedStoresFragment_GeneratedInjector {
  void injectShopFeaturedStoresFragment(ShopFeaturedStoresFragment shopFeaturedStoresFragment);
}
