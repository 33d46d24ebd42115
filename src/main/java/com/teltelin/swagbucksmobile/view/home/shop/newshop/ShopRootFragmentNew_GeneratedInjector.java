package com.teltelin.swagbucksmobile.view.home.shop.newshop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_ShopRootFragmentNew casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = ShopRootFragmentNew.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShopRootFragmentNew_GeneratedInjector {
  void injectShopRootFragmentNew(ShopRootFragmentNew shopRootFragmentNew);
}
