package com.teltelin.swagbucksmobile.view.home.shop.newshop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_ShopFragmentNew casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = ShopFragmentNew.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShopFragmentNew_GeneratedInjector {
  void injectShopFragmentNew(ShopFragmentNew shopFragmentNew);
}
