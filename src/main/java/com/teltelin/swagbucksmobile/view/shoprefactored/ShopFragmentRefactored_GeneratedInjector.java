package com.teltelin.swagbucksmobile.view.shoprefactored;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_ShopFragmentRefactored casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = ShopFragmentRefactored.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShopFragmentRefactored_GeneratedInjector {
  void injectShopFragmentRefactored(ShopFragmentRefactored shopFragmentRefactored);
}
