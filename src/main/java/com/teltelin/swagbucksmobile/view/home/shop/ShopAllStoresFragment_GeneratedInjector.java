package com.teltelin.swagbucksmobile.view.home.shop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_ShopAllStoresFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = ShopAllStoresFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShopAllStoresFragment_GeneratedInjector {
  void injectShopAllStoresFragment(ShopAllStoresFragment shopAllStoresFragment);
}
