package com.teltelin.swagbucksmobile.view.home.shop.coupons;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_AllCouponsActivity casts its component to this type to
 * inject the activity's fields.
 */
@OriginatingElement(
    topLevelClass = AllCouponsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AllCouponsActivity_GeneratedInjector {
  void injectAllCouponsActivity(AllCouponsActivity allCouponsActivity);
}
