package com.teltelin.swagbucksmobile.view.home.home.shop_new.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_NewHomeShopFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = NewHomeShopFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewHomeShopFragment_GeneratedInjector {
  void injectNewHomeShopFragment(NewHomeShopFragment newHomeShopFragment);
}
